/*
 * Maps one row of ejc_market_project_awards through MyBatis-Plus and links an award record to a
 * project by pid. Each award attribute is stored both as an ID and as a name or code, and each
 * setter assigns one field only, so nothing here keeps an ID and its name in step. Only the ratify
 * date has a Jackson format.
 */
package com.lorlalio.business.market.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * MyBatis-Plus uses this table name for every generic query on the entity, so a renamed table
 * needs only this annotation changed.
 */
@TableName("ejc_market_project_awards")
public class ProjectAwardsEntity extends BaseEntity {

    /**
     * Has effect only if BaseEntity makes the class Serializable; changing it breaks
     * deserialization of previously serialized instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 投标项目ID
     */
    @TableField("pid")
    private Long pid;

    /**
     * 奖项ID
     */
    @TableField("award_id")
    private Long awardId;

    /**
     * 奖项编码
     */
    @TableField("awards_code")
    private String awardsCode;

    /**
     * 奖项
     */
    @TableField("award_name")
    private String awardName;

    /**
     * 奖项名次ID
     */
    @TableField("award_ranking_id")
    private Long awardRankingId;

    /**
     * 奖项名次
     */
    @TableField("award_ranking_name")
    private String awardRankingName;

    /**
     * 奖项级别ID
     */
    @TableField("award_level_id")
    private Long awardLevelId;

    /**
     * 奖项级别
     */
    @TableField("award_level_name")
    private String awardLevelName;

    /**
     * Jackson writes this Date as a yyyy-MM-dd string in GMT+8 and reads such strings back as
     * midnight GMT+8, dropping the time of day; for example, an instant at 20:00 UTC is written as
     * the next calendar day, because GMT+8 moves it to 04:00.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("ratify_data")
    private Date ratifyData;


    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getAwardId() {
        return awardId;
    }

    /**
     * Changing the award ID leaves awardsCode and awardName as they were, so set all three
     * together to avoid a row whose ID and name disagree.
     */
    public void setAwardId(Long awardId) {
        this.awardId = awardId;
    }

    public String getAwardsCode() {
        return awardsCode;
    }

    public void setAwardsCode(String awardsCode) {
        this.awardsCode = awardsCode;
    }

    public String getAwardName() {
        return awardName;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public Long getAwardRankingId() {
        return awardRankingId;
    }

    /**
     * The ranking ID and ranking name are stored separately with no link between them, and the
     * same holds for the level pair below.
     */
    public void setAwardRankingId(Long awardRankingId) {
        this.awardRankingId = awardRankingId;
    }

    public String getAwardRankingName() {
        return awardRankingName;
    }

    public void setAwardRankingName(String awardRankingName) {
        this.awardRankingName = awardRankingName;
    }

    public Long getAwardLevelId() {
        return awardLevelId;
    }

    public void setAwardLevelId(Long awardLevelId) {
        this.awardLevelId = awardLevelId;
    }

    public String getAwardLevelName() {
        return awardLevelName;
    }

    public void setAwardLevelName(String awardLevelName) {
        this.awardLevelName = awardLevelName;
    }

    public Date getRatifyData() {
        return ratifyData;
    }

    /**
     * Stores the caller's Date reference as given; the JSON pattern applies only when Jackson
     * serializes or parses, not on this assignment.
     */
    public void setRatifyData(Date ratifyData) {
        this.ratifyData = ratifyData;
    }
}
