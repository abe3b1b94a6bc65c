/*
 * Saves a gender as an int together with an invite code; the result is untyped.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;

public interface RoomAdminModel extends BaseModelInterface {

    void saveGender(int sex, String inviteCode, BaseDataHandler<Object, ?> handler);
}
