/*
 * Maps rows of the ejc_safe_edu_sub table through MyBatis-Plus, with each field bound to a named
 * column by @TableField. Fields declared in BaseEntity are inherited as well. A row links a user,
 * by ID and name, to an org_pro ID and name, and holds education content, teacher, memo, pid,
 * scores, flag and comment name columns. The getters and setters are plain accessors with no
 * checks.
 */
package com.lorlalio.business.safe.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Binds the class to this table name, so MyBatis-Plus reads and writes these rows there rather
 * than deriving a name from the class.
 */
@TableName("ejc_safe_edu_sub")
public class SafeEduSubEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Column names are set explicitly, so renaming a Java field does not move it to another
	 * column; changing the annotation value does.
	 */
	@TableField(value = "user_id")
	private Long userId;

	@TableField(value = "user_name")
	private String userName;

	/**
	 * Boxed Boolean, so it has three states: true, false, and null when the column holds no value
	 * or was never set.
	 */
	@TableField(value = "be_project")
	private Boolean beProject;

	@TableField(value = "org_pro_id")
	private Long orgProId;

	@TableField(value = "org_pro_name")
	private String orgProName;

	@TableField(value = "edu_content")
	private String eduContent;

	@TableField(value = "edu_techer")
	private String eduTecher;

	@TableField(value = "memo")
	private String memo;

	@TableField(value = "pid")
	private Long pid;

	/**
	 * Scores are kept as text, so no numeric check is made here; a value such as 85 arrives as the
	 * string "85".
	 */
	@TableField(value = "scores")
	private String scores;

	@TableField(value = "ok_flag")
	private String okFlag;

	@TableField(value = "comment_name")
	private String commentName;


	public String getScores() {
		return scores;
	}

	public void setScores(String scores) {
		this.scores = scores;
	}

	public String getOkFlag() {
		return okFlag;
	}

	public void setOkFlag(String okFlag) {
		this.okFlag = okFlag;
	}

	public String getCommentName() {
		return commentName;
	}

	public void setCommentName(String commentName) {
		this.commentName = commentName;
	}

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Boolean getBeProject() {
		return beProject;
	}

	public void setBeProject(Boolean beProject) {
		this.beProject = beProject;
	}

	public Long getOrgProId() {
		return orgProId;
	}

	public void setOrgProId(Long orgProId) {
		this.orgProId = orgProId;
	}

	public String getOrgProName() {
		return orgProName;
	}

	public void setOrgProName(String orgProName) {
		this.orgProName = orgProName;
	}

	public String getEduContent() {
		return eduContent;
	}

	public void setEduContent(String eduContent) {
		this.eduContent = eduContent;
	}

	public String getEduTecher() {
		return eduTecher;
	}

	public void setEduTecher(String eduTecher) {
		this.eduTecher = eduTecher;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
