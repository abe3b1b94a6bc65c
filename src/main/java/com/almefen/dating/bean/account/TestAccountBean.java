/*
 * Holds an account name, a password and a nickname, all set together through the three-argument
 * constructor and changeable afterwards through the setters; the class has no no-argument
 * constructor.
 */
package com.almefen.dating.bean.account;

public class TestAccountBean {

    private String account;
    private String pwd;
    private String nick;

    /**
     * Stores the arguments as given, with no null or empty check.
     */
    public TestAccountBean(String account, String pwd, String nick) {
        this.account = account;
        this.pwd = pwd;
        this.nick = nick;
    }

    public String getAccount() {
        return account;
    }

    public String getNick() {
        return nick;
    }

    public String getPwd() {
        return pwd;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    @Override
    public String toString() {
        return "TestAccountBean{" +
                "account='" + account + '\'' +
                ", pwd='" + pwd + '\'' +
                ", nick='" + nick + '\'' +
                '}';
    }
}
