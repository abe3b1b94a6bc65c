/*
 * IM signal whose payload is a RemoveFromSeatDataBean; toString shows the payload and then the
 * inherited type, desc and expire on one line.
 */
package com.almefen.dating.bean.signal;

public class RemoveFromSeatSignalBean extends ImSignalBean {

    private RemoveFromSeatDataBean data;

    public RemoveFromSeatDataBean getData() {
        return data;
    }

    public void setData(RemoveFromSeatDataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RemoveFromSeatSignalBean{" +
                "\ndata=" + data +
                '}' +
                " " + super.toString();
    }
}
