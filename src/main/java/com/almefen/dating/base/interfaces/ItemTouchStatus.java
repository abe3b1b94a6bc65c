/*
 * Receives drag moves by adapter position; its boolean becomes DraggableItemTouchCallback.onMove's
 * result.
 */
package com.almefen.dating.base.interfaces;

public interface ItemTouchStatus {
    boolean onItemMove(int fromPosition,int toPosition);

}
