/*
 * Carries a published review notice: who created it, its topic, content and attachment, the
 * receiving units as a list of ids and a list of names, sign-off and completion state, code and
 * bill state, plus its detail rows.
 */
package com.lorlalio.business.quality.model.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;

/**
 * Lombok adds accessors and equality that also compares the BaseVO fields; the all-arguments
 * constructor takes only the fields declared here, in declaration order.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class ReviewIssuedVo extends BaseVO {

    /**
     * 发布人
     */
    private String createUserName;
    /**
     * 主题
     */
    private String topic;
    /**
     * 发布内容
     */
    private String content;
    /**
     * 发布附件名称
     */
    private String issuedAnnexName;
    /**
     * 发布附件
     */
    private String issuedAnnex;
    /**
     * 发布单位id
     */
    private List<String> releaseUnitsId;
    /**
     * 发布单位
     */
    private List<String> releaseUnitsName;
    /**
     * 是否签收
     */
    private Boolean isIssued;
    /**
     * 完成情况
     */
    private String completion;
    /**
     * 编码
     */
    private String code;
    /**
     * 单据状态
     */
    private Integer billState;

    /**
     * Starts empty under the no-argument constructor, so details can be added without a null
     * check; the all-arguments constructor stores whatever list it is given, null included.
     */
    private List<ReviewIssuedDetailVo> detailList = new ArrayList<>();

}
