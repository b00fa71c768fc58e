/*
 * Maps one review opinion row to ejc_design_drawing_review_opinion through MyBatis-Plus, with
 * free-text fields for the problem, the responsible expert, how it was handled and a note. The
 * review entity holds a list of these objects. Each accessor reads or writes a single field with
 * no checks.
 */
package com.lorlalio.business.design.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @Description <p> 图纸会审意见实体类 </p>
 **/
@TableName(value = "ejc_design_drawing_review_opinion")
public class DrawingReviewOpinionEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    //父表id
    @TableField(value = "pid")
    private Long pid;
    //审查问题
    @TableField(value = "problems")
    private String problems;
    //责任专家
    @TableField(value = "expert_name")
    private String expertName;
    //解决情况
    @TableField(value = "handle_situation")
    private String handleSituation;
    //备注
    @TableField(value = "opinion_memo")
    private String opinionMemo;

    /**
     * pid is the only field that points to a parent row. It is a nullable Long and is not
     * validated here, so whatever sets it must supply the parent's id.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getProblems() {
        return problems;
    }

    public void setProblems(String problems) {
        this.problems = problems;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getHandleSituation() {
        return handleSituation;
    }

    public void setHandleSituation(String handleSituation) {
        this.handleSituation = handleSituation;
    }

    public String getOpinionMemo() {
        return opinionMemo;
    }

    public void setOpinionMemo(String opinionMemo) {
        this.opinionMemo = opinionMemo;
    }
}
