/*
 * Holds one spare-part record: identity and description strings, Long reference codes, stock
 * quantities as BigDecimal, day counts and cycles as Integer, and one Date. Like the other VOs it
 * has only getters and setters, so setters store values unchecked and nothing is derived. Refer
 * annotations sit on pcode, eccode, fuzhedepcode, fuzhepserson, sunit and vencode; cwhcode is a
 * Long without them. nextmaintaindate is formatted date-only by Jackson, unlike the date-time
 * fields of EquipmentVO.
 */
package com.lorlalio.business.archives.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

public class SparepartVO extends BaseVO {

    /**
     * Java serialization reads this fixed version when instances are serialized.
     */
    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    /**
     * Free text; the class puts no limit or format on it.
     */
    private String spspecs;

    private String sppoperson;

    /**
     * Uses refer code "equplacefiles", the same one EquipmentVO.pcode uses.
     */
    private Long pcode;

    private Long eccode;

    /**
     * A Long like the other codes, but with no refer annotation on its accessors, so it passes
     * through as a raw number.
     */
    private Long cwhcode;

    private Long fuzhedepcode;

    /**
     * Paired with fuzhedepcode through the codes "idm-user" and "idm-dept", the same two
     * WorkshopVO uses for uscode and depcode.
     */
    private Long fuzhepserson;

    private String photoadd;
    /**
     * Pattern yyyy-MM-dd drops the time of day on output; for example an instant at 20:00 UTC is
     * written as the next calendar day, because it is 04:00 that day in GMT+8, and a parsed date
     * becomes midnight GMT+8.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date nextmaintaindate;

    /**
     * yujingday and baojingday are stored counts only; this class computes no warning date from
     * them or from nextmaintaindate.
     */
    private Integer yujingday;

    private Integer baojingday;

    private String poscode;

    private Long sunit;

    /**
     * The three stock quantities are set independently, so any order between minimum, current and
     * maximum is up to the caller.
     */
    private BigDecimal maxkunumber;

    private BigDecimal minkunumber;

    private BigDecimal nowkunumber;

    private String remarks;

    private Integer sortcode;

    private Long vencode;

    /**
     * Integer, so a null period is distinct from 0.
     */
    private Integer caigouzq;

    private String pinpai;

    private Integer monthnumber;

    private Integer billState;

    /**
     * 获取编码
     * @return code
     */
    public String getCode() {
        return this.code;
    }

    /**
     * 设置编码
     * @param code
     */
    public void setCode(String code) {
        this.code = code;
    }
    /**
     * 获取名称
     * @return name
     */
    public String getName() {
        return this.name;
    }

    /**
     * 设置名称
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * 获取规格型号
     * @return spspecs
     */
    public String getSpspecs() {
        return this.spspecs;
    }

    /**
     * 设置规格型号
     * @param spspecs
     */
    public void setSpspecs(String spspecs) {
        this.spspecs = spspecs;
    }
    /**
     * 获取备件类型
     * @return sppoperson
     */
    public String getSppoperson() {
        return this.sppoperson;
    }

    /**
     * 设置备件类型
     * @param sppoperson
     */
    public void setSppoperson(String sppoperson) {
        this.sppoperson = sppoperson;
    }
    /**
     * 获取适用装备
     * @return pcode
     */
    @ReferSerialTransfer(referCode = "equplacefiles" )
    public Long getPcode() {
        return this.pcode;
    }

    /**
     * 设置适用装备
     * @param pcode
     */
    @ReferDeserialTransfer
    public void setPcode(Long pcode) {
        // Stores the id as given; the ReferDeserialTransfer annotation is the only hook for
        // conversion.
        this.pcode = pcode;
    }
    /**
     * 获取编码分类
     * @return eccode
     */
    @ReferSerialTransfer(referCode = "support-defdoc")
    public Long getEccode() {
        return this.eccode;
    }

    /**
     * 设置编码分类
     * @param eccode
     */
    @ReferDeserialTransfer
    public void setEccode(Long eccode) {
        this.eccode = eccode;
    }
    /**
     * 获取存货仓库
     * @return cwhcode
     */
    public Long getCwhcode() {
        // Returns the raw id; no refer code is attached, unlike pcode and eccode.
        return this.cwhcode;
    }

    /**
     * 设置存货仓库
     * @param cwhcode
     */
    public void setCwhcode(Long cwhcode) {
        this.cwhcode = cwhcode;
    }
    /**
     * 获取负责部门
     * @return fuzhedepcode
     */
    @ReferSerialTransfer(referCode = "idm-dept" )
    public Long getFuzhedepcode() {
        return this.fuzhedepcode;
    }

    /**
     * 设置负责部门
     * @param fuzhedepcode
     */
    @ReferDeserialTransfer
    public void setFuzhedepcode(Long fuzhedepcode) {
        this.fuzhedepcode = fuzhedepcode;
    }
    /**
     * 获取负责人
     * @return fuzhepserson
     */
    @ReferSerialTransfer(referCode = "idm-user" )
    public Long getFuzhepserson() {
        return this.fuzhepserson;
    }

    /**
     * 设置负责人
     * @param fuzhepserson
     */
    @ReferDeserialTransfer
    public void setFuzhepserson(Long fuzhepserson) {
        this.fuzhepserson = fuzhepserson;
    }
    /**
     * 获取照片附件
     * @return photoadd
     */
    public String getPhotoadd() {
        return this.photoadd;
    }

    /**
     * 设置照片附件
     * @param photoadd
     */
    public void setPhotoadd(String photoadd) {
        this.photoadd = photoadd;
    }
    /**
     * 获取下次维保日期
     * @return nextmaintaindate
     */
    public Date getNextmaintaindate() {
        // Returns the stored Date object itself, so mutating it changes this VO.
        return this.nextmaintaindate;
    }

    /**
     * 设置下次维保日期
     * @param nextmaintaindate
     */
    public void setNextmaintaindate(Date nextmaintaindate) {
        // Keeps the caller's Date reference rather than a copy.
        this.nextmaintaindate = nextmaintaindate;
    }
    /**
     * 获取预警天数
     * @return yujingday
     */
    public Integer getYujingday() {
        return this.yujingday;
    }

    /**
     * 设置预警天数
     * @param yujingday
     */
    public void setYujingday(Integer yujingday) {
        this.yujingday = yujingday;
    }
    /**
     * 获取报警天数
     * @return baojingday
     */
    public Integer getBaojingday() {
        return this.baojingday;
    }

    /**
     * 设置报警天数
     * @param baojingday
     */
    public void setBaojingday(Integer baojingday) {
        this.baojingday = baojingday;
    }
    /**
     * 获取库位编码
     * @return poscode
     */
    public String getPoscode() {
        return this.poscode;
    }

    /**
     * 设置库位编码
     * @param poscode
     */
    public void setPoscode(String poscode) {
        this.poscode = poscode;
    }
    /**
     * 获取主计量单位
     * @return sunit
     */
    @ReferSerialTransfer(referCode = "support-defdoc" )
    public Long getSunit() {
        // The unit is stored as a Long code under "support-defdoc", not as a text symbol.
        return this.sunit;
    }

    /**
     * 设置主计量单位
     * @param sunit
     */
    @ReferDeserialTransfer
    public void setSunit(Long sunit) {
        this.sunit = sunit;
    }
    /**
     * 获取最高库存数量
     * @return maxkunumber
     */
    public BigDecimal getMaxkunumber() {
        // BigDecimal equals depends on scale, so callers comparing limits should use compareTo:
        // 5.0 and 5.00 compare as 0 but are not equal.
        return this.maxkunumber;
    }

    /**
     * 设置最高库存数量
     * @param maxkunumber
     */
    public void setMaxkunumber(BigDecimal maxkunumber) {
        this.maxkunumber = maxkunumber;
    }
    /**
     * 获取最低库存数量
     * @return minkunumber
     */
    public BigDecimal getMinkunumber() {
        return this.minkunumber;
    }

    /**
     * 设置最低库存数量
     * @param minkunumber
     */
    public void setMinkunumber(BigDecimal minkunumber) {
        this.minkunumber = minkunumber;
    }
    /**
     * 获取期初库存数量
     * @return nowkunumber
     */
    public BigDecimal getNowkunumber() {
        // Stored as given; nothing here adjusts it against the minimum or maximum.
        return this.nowkunumber;
    }

    /**
     * 设置期初库存数量
     * @param nowkunumber
     */
    public void setNowkunumber(BigDecimal nowkunumber) {
        this.nowkunumber = nowkunumber;
    }
    /**
     * 获取备注
     * @return remarks
     */
    public String getRemarks() {
        return this.remarks;
    }

    /**
     * 设置备注
     * @param remarks
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    /**
     * 获取排序号
     * @return sortcode
     */
    public Integer getSortcode() {
        return this.sortcode;
    }

    /**
     * 设置排序号
     * @param sortcode
     */
    public void setSortcode(Integer sortcode) {
        this.sortcode = sortcode;
    }
    /**
     * 获取主供应商
     * @return vencode
     */
    @ReferSerialTransfer(referCode = "equvendor" )
    public Long getVencode() {
        // The getter names refer code "equvendor".
        return this.vencode;
    }

    /**
     * 设置主供应商
     * @param vencode
     */
    @ReferDeserialTransfer
    public void setVencode(Long vencode) {
        this.vencode = vencode;
    }
    /**
     * 获取采购周期
     * @return caigouzq
     */
    public Integer getCaigouzq() {
        return this.caigouzq;
    }

    /**
     * 设置采购周期
     * @param caigouzq
     */
    public void setCaigouzq(Integer caigouzq) {
        this.caigouzq = caigouzq;
    }
    /**
     * 获取品牌
     * @return pinpai
     */
    public String getPinpai() {
        return this.pinpai;
    }

    /**
     * 设置品牌
     * @param pinpai
     */
    public void setPinpai(String pinpai) {
        this.pinpai = pinpai;
    }
    /**
     * 获取每月更换量
     * @return monthnumber
     */
    public Integer getMonthnumber() {
        // Integer count stored as given; negative values are not rejected.
        return this.monthnumber;
    }

    /**
     * 设置每月更换量
     * @param monthnumber
     */
    public void setMonthnumber(Integer monthnumber) {
        this.monthnumber = monthnumber;
    }

    public Integer getBillState() {
        // May be null, since no default is assigned.
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
}
