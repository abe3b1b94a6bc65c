/*
 * Holds the detail values of one history record: start, last, total, time, visited, calls and
 * messages. Every field is a String, so any numbers or times are kept as text, and nothing here
 * parses, validates or adds them up.
 */
package com.almefen.dating.bean.cp;

public class CpHistoryItemBean {
    private String start;
    private String last;
    /**
     * Kept as text like the rest; it is not computed from the other fields.
     */
    private String total;
    private String time;
    private String visited;
    private String calls;
    private String messages;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVisited() {
        return visited;
    }

    public void setVisited(String visited) {
        this.visited = visited;
    }

    public String getCalls() {
        return calls;
    }

    public void setCalls(String calls) {
        this.calls = calls;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }
}
