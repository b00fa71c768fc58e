/*
 * Gathers quality and safety check data for one response: lists of CheckVO entries, scores, check
 * item names and a large equipment count. Quality and safety use the same shapes, so the paired
 * fields mirror each other. Nothing is computed here.
 */
package com.lorlalio.business.projectOverView.vo;

import com.lorlalio.business.qualisafe.vo.CheckVO;

import java.math.BigDecimal;
import java.util.List;

public class QualityAndSafeDataVO {

    //质量检查类型
    private List<CheckVO> qualityVOS;
    //安全检查类型
    private List<CheckVO> safeVOS;
    //质量评分
    private BigDecimal qualityScore;
    //安全评分
    private BigDecimal safeScore;
    //质量检查项
    private List<String> qualityIndex;
    //安全检查项
    private List<String> safeIndex;
    //大型设备数量
    private Integer largeEquipmentNum;

    /**
     * Returns the list instance it holds rather than a copy; it is null until set.
     */
    public List<CheckVO> getQualityVOS() {
        return qualityVOS;
    }

    public void setQualityVOS(List<CheckVO> qualityVOS) {
        this.qualityVOS = qualityVOS;
    }

    public List<CheckVO> getSafeVOS() {
        return safeVOS;
    }

    public void setSafeVOS(List<CheckVO> safeVOS) {
        this.safeVOS = safeVOS;
    }

    /**
     * Scores are BigDecimal to keep exact decimals, and no range is enforced here.
     */
    public BigDecimal getQualityScore() {
        return qualityScore;
    }

    public void setQualityScore(BigDecimal qualityScore) {
        this.qualityScore = qualityScore;
    }

    public BigDecimal getSafeScore() {
        return safeScore;
    }

    public void setSafeScore(BigDecimal safeScore) {
        this.safeScore = safeScore;
    }

    /**
     * Item names are plain strings; nothing links their order to the entries in qualityVOS.
     */
    public List<String> getQualityIndex() {
        return qualityIndex;
    }

    public void setQualityIndex(List<String> qualityIndex) {
        this.qualityIndex = qualityIndex;
    }

    public List<String> getSafeIndex() {
        return safeIndex;
    }

    public void setSafeIndex(List<String> safeIndex) {
        this.safeIndex = safeIndex;
    }

    public Integer getLargeEquipmentNum() {
        return largeEquipmentNum;
    }

    public void setLargeEquipmentNum(Integer largeEquipmentNum) {
        this.largeEquipmentNum = largeEquipmentNum;
    }
}
