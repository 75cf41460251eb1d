/*
 * Holds one advert: the link to open, the picture to show, how long to show it, whether login is
 * needed, and a cumulative time counter. The constructor fills everything except the counter,
 * which stays 0 until setCumulative_time is called.
 */
package com.solvotix.lovebirds.entity;

public class AdvertInfo {

    /**
     * nav_link : https://www.baidu.com
     * show_time : 1000
     * pic : http://img.mi.com/appstore/alexmall/P4911790_960x408.jpg?v=2698518083
     */

    private String nav_link;
    private int show_time;
    private String pic;
    private int isNeedLogin;//0 不需要登录 1需要登录
    /**
     * The constructor does not set this, so it starts at 0. It is read and written only through
     * its own getter and setter.
     */
    private int Cumulative_time;

    public AdvertInfo(String nav_link, int show_time, String pic,int isNeedLogin) {
        this.nav_link = nav_link;
        this.show_time = show_time;
        this.pic = pic;
        this.isNeedLogin=isNeedLogin;
    }

    public int getCumulative_time() {
        return Cumulative_time;
    }

    public int getIsNeedLogin() {
        return isNeedLogin;
    }

    public String getNav_link() {
        return nav_link;
    }

    public String getPic() {
        return pic;
    }

    public int getShow_time() {
        return show_time;
    }

    public void setCumulative_time(int cumulative_time) {
        Cumulative_time = cumulative_time;
    }

    public void setIsNeedLogin(int isNeedLogin) {
        this.isNeedLogin = isNeedLogin;
    }

    public void setNav_link(String nav_link) {
        this.nav_link = nav_link;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }

}
