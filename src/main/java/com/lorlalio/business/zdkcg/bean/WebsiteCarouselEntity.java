/*
 * Maps one row of ejc_zdkwebsite_carousel as a MyBatis-Plus entity, with plain getters and setters
 * and no validation.
 */
package com.lorlalio.business.zdkcg.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_zdkwebsite_carousel")
public class WebsiteCarouselEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField(value = "title")
	private String title;

	/**
	 * An Integer position value; nothing here keeps it unique or contiguous.
	 */
	@TableField(value = "sequence")
	private Integer sequence;

	/**
	 * Stored as text, so state values compare as strings, with case and spacing counted.
	 */
	@TableField(value = "state")
	private String state;

	@TableField(value = "source")
	private String source;

	/**
	 * Holds a Long, not an entity; this class does not load or check what the value refers to.
	 */
	@TableField(value = "news")
	private Long news;

	@TableField(value = "jump_link")
	private String jumpLink;

	/**
	 * A plain String; this class enforces no format on it.
	 */
	@TableField(value = "carousel_pic")
	private String carouselPic;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getJumpLink() {
		return jumpLink;
	}

	public void setJumpLink(String jumpLink) {
		this.jumpLink = jumpLink;
	}

	public String getCarouselPic() {
		return carouselPic;
	}

	public void setCarouselPic(String carouselPic) {
		this.carouselPic = carouselPic;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public Long getNews() {
		return news;
	}

	public void setNews(Long news) {
		this.news = news;
	}

}
