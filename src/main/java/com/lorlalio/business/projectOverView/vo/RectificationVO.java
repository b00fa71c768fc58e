/*
 * Holds four hazard counts, pending recheck and repeated, each split into quality and safety, as
 * nullable Longs set by the caller.
 */
package com.lorlalio.business.projectOverView.vo;

public class RectificationVO {

    //待复查质量隐患
    private Long qualityNoticeNum;

    //待复查安全隐患
    private Long safeNoticeNum;

    //重复质量隐患
    private Long qualityRepeatNum;

    //重复安全隐患
    private Long safeRepeatNum;

    /**
     * A Long wrapper, so an unset count reads as null and auto-unboxing it throws
     * NullPointerException.
     */
    public Long getQualityNoticeNum() {
        return qualityNoticeNum;
    }

    public void setQualityNoticeNum(Long qualityNoticeNum) {
        this.qualityNoticeNum = qualityNoticeNum;
    }

    public Long getSafeNoticeNum() {
        return safeNoticeNum;
    }

    public void setSafeNoticeNum(Long safeNoticeNum) {
        this.safeNoticeNum = safeNoticeNum;
    }

    public Long getQualityRepeatNum() {
        return qualityRepeatNum;
    }

    public void setQualityRepeatNum(Long qualityRepeatNum) {
        this.qualityRepeatNum = qualityRepeatNum;
    }

    public Long getSafeRepeatNum() {
        return safeRepeatNum;
    }

    public void setSafeRepeatNum(Long safeRepeatNum) {
        this.safeRepeatNum = safeRepeatNum;
    }
}
