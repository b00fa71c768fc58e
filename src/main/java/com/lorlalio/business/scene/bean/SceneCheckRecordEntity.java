/*
 * Maps one row of ejc_scene_check_record to an object through MyBatis-Plus. Each row records a
 * single step of a check, chosen by operationType: starting the check, rectifying an issue, or
 * reviewing the result. checkId and pid link the row to other records by id only, with no object
 * references. The accessors pass values straight through without validation.
 */
package com.lorlalio.business.scene.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @ClassNameSceneCheckRecordEntity
 * @Descriptin  整改 复查记录
 */


@TableName("ejc_scene_check_record")
public class SceneCheckRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * 检查记录ID
     */
    @TableField("check_id")
    private Long checkId;
    /**
     * 关联主表ID
     */
    @TableField("pid")
    private Long pid;
    /**
     * 1: 发起检查 2：整改 3：检查
     */
    @TableField("operation_type")
    private Integer operationType;
    /**
     * 检查人
     */
    @TableField("check_person")
    private String checkPerson;
    /**
     * 检查项
     */
    @TableField("check_item")
    private String checkItem;
    /**
     * 整改人
     */
    @TableField("rectification_person")
    private String rectificationPerson;
    /**
     * 整改描述
     */
    @TableField("rectification_describe")
    private String rectificationDescribe;
    /**
     * 复查人
     */
    @TableField("review_person")
    private String reviewPerson;
    /**
     * 复查描述
     */
    @TableField("review_describe")
    private String reviewDescribe;
    /**
     * 复查结果:
     1：合格闭合
     2：不合格减分
     */
    @TableField("review_result")
    private Integer reviewResult;


    /**
     * 附件ID
     */
    @TableField("img_ids")
    private String imgIds;
    /**
     * 图片地址
     */
    @TableField("img_url")
    private String imgUrl;

    /**
     * Plain id, null until set; the related check record is not loaded into this entity.
     */
    public Long getCheckId() {
        return checkId;
    }

    public void setCheckId(Long checkId) {
        this.checkId = checkId;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * Any Integer is accepted, including null and values outside 1 to 3, and nothing here ties the
     * type to which person and description fields are filled.
     */
    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public String getCheckPerson() {
        return checkPerson;
    }

    public void setCheckPerson(String checkPerson) {
        this.checkPerson = checkPerson;
    }

    public String getCheckItem() {
        return checkItem;
    }

    public void setCheckItem(String checkItem) {
        this.checkItem = checkItem;
    }

    public String getRectificationPerson() {
        return rectificationPerson;
    }

    /**
     * Person names are stored as plain strings rather than ids.
     */
    public void setRectificationPerson(String rectificationPerson) {
        this.rectificationPerson = rectificationPerson;
    }

    public String getRectificationDescribe() {
        return rectificationDescribe;
    }

    public void setRectificationDescribe(String rectificationDescribe) {
        this.rectificationDescribe = rectificationDescribe;
    }

    /**
     * Review fields sit alongside the rectification fields on the same row, so a single record can
     * carry both.
     */
    public String getReviewPerson() {
        return reviewPerson;
    }

    public void setReviewPerson(String reviewPerson) {
        this.reviewPerson = reviewPerson;
    }

    public String getReviewDescribe() {
        return reviewDescribe;
    }

    public void setReviewDescribe(String reviewDescribe) {
        this.reviewDescribe = reviewDescribe;
    }

    /**
     * Accepts any Integer; values other than 1 and 2 are stored unchanged.
     */
    public Integer getReviewResult() {
        return reviewResult;
    }

    public void setReviewResult(Integer reviewResult) {
        this.reviewResult = reviewResult;
    }

    /**
     * imgIds and imgUrl are two separate strings, and neither is parsed here, so any list format
     * inside them is set by whoever writes them.
     */
    public String getImgIds() {
        return imgIds;
    }

    public void setImgIds(String imgIds) {
        this.imgIds = imgIds;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
