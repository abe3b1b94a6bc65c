/*
 * Holds one quick-reply entry: a question with its answer, a link and a frequency value, all
 * filled through setters.
 */
package com.almefen.dating.bean.im;

import androidx.annotation.NonNull;

public class FastReply {

    /**
     * Boxed Long and Integer let id and freq stay null when absent, so callers unboxing getId or
     * getFreq must check for null first.
     */
    private Long id;
    private String question;
    private String answer;
    private String link;
    private Integer freq;

    public String getAnswer() {
        return answer;
    }

    public Integer getFreq() {
        return freq;
    }

    public Long getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getQuestion() {
        return question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setFreq(Integer freq) {
        this.freq = freq;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints on a single line, with unset fields shown as null.
        return "FastReply{" +
                "id=" + id +
                ", question='" + question + '\'' +
                ", answer='" + answer + '\'' +
                ", link='" + link + '\'' +
                ", freq=" + freq +
                '}';
    }
}
