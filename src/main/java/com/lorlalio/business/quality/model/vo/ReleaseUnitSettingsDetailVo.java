/*
 * Holds one release-unit row: a type, an org id, two employee codes, and a display name beside
 * each of those three. The accessors are written by hand. The getters of releaseUnits, charge and
 * leader carry ReferSerialTransfer with refer code idm-org or idm-employee, and their setters
 * carry ReferDeserialTransfer.
 */
package com.lorlalio.business.quality.model.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * No equals, hashCode or toString is declared here, so instances use what BaseVO or Object
 * provides.
 */
public class ReleaseUnitSettingsDetailVo extends BaseVO {

    // 类型
    private String type;

    // 下达单位
    private Long releaseUnits;

    // 下达单位名称
    private String releaseUnitsName;

    // 负责人
    private String charge;

    //负责人名称
    private String chargeName;

    // 主管领导
    private String leader;

    // 主管领导名称
    private String leaderName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @ReferSerialTransfer(referCode = "idm-org")
    public Long getReleaseUnits() {
        return releaseUnits;
    }

    /**
     * Each annotated getter has its setter marked ReferDeserialTransfer, so keep both annotations
     * when renaming or moving the property.
     */
    @ReferDeserialTransfer
    public void setReleaseUnits(Long releaseUnits) {
        this.releaseUnits = releaseUnits;
    }

    @ReferSerialTransfer(referCode = "idm-employee")
    public String getCharge() {
        return charge;
    }

    @ReferDeserialTransfer
    public void setCharge(String charge) {
        this.charge = charge;
    }

    /**
     * The name accessors are plain, and nothing here keeps a name in step with its id.
     */
    public String getReleaseUnitsName() {
        return releaseUnitsName;
    }

    public void setReleaseUnitsName(String releaseUnitsName) {
        this.releaseUnitsName = releaseUnitsName;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    @ReferSerialTransfer(referCode = "idm-employee")
    public String getLeader() {
        return leader;
    }

    @ReferDeserialTransfer
    public void setLeader(String leader) {
        this.leader = leader;
    }
}
