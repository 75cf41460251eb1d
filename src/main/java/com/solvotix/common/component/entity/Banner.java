package com.solvotix.common.component.entity;

import java.util.List;

// 轮播图实体类
public class Banner {

	/**
	 *    "type": 0,  // 0自己图片文字内容  1嵌套的内容
	 "duration": 5000, // 轮播间隔 毫秒
	 "picinfo": [           // 轮播图内容
	 {
			 "title" : "轮播1", // 轮播图标题
			 "hrefurl" : "http://www.baidu.com"  // 点击轮播图打开的URL
	 }
		},

	 */
	private int type;
	/**
	 * Fields are filled only by reflection-based JSON mapping, since the class has no setters or
	 * constructor.
	 */
	private int isdisplay;
	private int duration;  //间隔时间 毫秒
	private List<PicinfoBean> picinfo;  // 轮播图内容
	/**
	 * Interval between slides, in milliseconds.
	 */
	public int getDuration() {
		return duration;
	}

	public int getIsdisplay() { return isdisplay; }

	/**
	 * May be null if the payload has no picinfo array; callers should check before iterating.
	 */
	public List<PicinfoBean> getPicinfo() {
		return picinfo;
	}
	public int getType() {
		return type;
	}

	// 轮播图文字内容
	public static class PicinfoBean {
		private String imgurl;  // 轮播图图片url
		private String title;   //轮播图标题
		private String hrefurl;  //点击轮播图打开的链接

		public String getHrefurl() {
			return hrefurl;
		}

		public String getImgurl() {
			return imgurl;
		}

		public String getTitle() {
			return title;
		}
	}
}
