/*
 * Carries one equipment record as a plain data holder made of private fields with matching getters
 * and setters. It has no logic and no validation, so every setter stores exactly what it receives,
 * null included. The Long reference fields eccode, supcode, shopcode, pcode, procode, comcode,
 * depcode, uscode, usestate and funtionstate have getters marked ReferSerialTransfer with a
 * referCode and setters marked ReferDeserialTransfer, and any handling of them is left to whatever
 * reads those annotations. The five Date fields use Jackson JsonFormat, so they travel as strings
 * in one fixed pattern and time zone.
 */
package com.lorlalio.business.archives.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Inherits from BaseVO and does not override equals, hashCode or toString, so any such behaviour
 * comes from BaseVO or Object.
 */
public class EquipmentVO extends BaseVO {

    /**
     * Java serialization reads this value when the class is serialized; holding it at 1 means
     * adding fields does not by itself make older streams unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    /**
     * Unlike the other Long code fields, its accessors carry no refer annotation, so it passes
     * through as a raw number.
     */
    private Long equlastcode;

    private String equspecs;

    /**
     * Boxed like every numeric field here, so null means unset; unboxing a null into a primitive
     * long throws NullPointerException.
     */
    private Long eccode;

    private Long supcode;

    private Long shopcode;

    private Long pcode;

    private Long procode;

    private Long comcode;

    private Long depcode;

    private Long uscode;
    /**
     * Jackson writes this Date as a string in the given pattern on the GMT+8 clock and parses a
     * string back with the same pattern as GMT+8 wall time; for example an instant at 16:30:00 UTC
     * is written with time 00:30:00 on the following calendar day.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date chudate;
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date purdate;

    /**
     * BigDecimal equality depends on scale, so 1.0 and 1.00 are not equal under equals, though
     * compareTo returns 0 for them.
     */
    private BigDecimal purmoney;
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date bxbegindate;
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date bxenddate;

    private String salecompany;

    private String wbcompany;

    private String contactsuser;

    private String contactsphone;

    private String equmessage;

    private String handbook;

    /**
     * Shares the referCode "support-defdoc" with eccode and funtionstate, so which of these a
     * value belongs to is told only by the field, not by the refer code.
     */
    private Long usestate;

    private Long funtionstate;
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date usedate;

    private String photofiles;

    /**
     * Kept as a String rather than a Boolean, so any marker value is stored as given and nothing
     * here checks it.
     */
    private String isend;

    /**
     * An Integer here, while PlacefilesVO, SupplierVO and WorkshopVO keep sortcode as a String, so
     * values compare numerically in this class and as text in those.
     */
    private Integer sortcode;

    private String equipmentid;

    private String danct;

    /**
     * Integer, so null and 0 are distinct states; no accessor here converts one to the other.
     */
    private Integer billState;

    /**
     * The name fields from here down are plain strings with no annotation, and the class never
     * fills them from the matching code fields, so whoever builds the VO must set them separately.
     */
    private String shopName;

    private String pname;

    private String proName;

    private String ecname;
    private String comname;
    private String supname;
    private String depname;
    private String usname;

    public String getEcname() {
        return ecname;
    }

    public void setEcname(String ecname) {
        this.ecname = ecname;
    }

    public String getComname() {
        return comname;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public String getSupname() {
        return supname;
    }

    public void setSupname(String supname) {
        this.supname = supname;
    }

    public String getDepname() {
        return depname;
    }

    public void setDepname(String depname) {
        this.depname = depname;
    }

    public String getUsname() {
        return usname;
    }

    public void setUsname(String usname) {
        this.usname = usname;
    }

    public String getPname() {
        return pname;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * 获取设备编码
     * @return code
     */
    public String getCode() {
        return this.code;
    }

    /**
     * 设置设备编码
     * @param code
     */
    public void setCode(String code) {
        this.code = code;
    }
    /**
     * 获取设备名称
     * @return name
     */
    public String getName() {
        return this.name;
    }

    /**
     * 设置设备名称
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * 获取设备别名
     * @return equlastcode
     */
    public Long getEqulastcode() {
        return this.equlastcode;
    }

    /**
     * 设置设备别名
     * @param equlastcode
     */
    public void setEqulastcode(Long equlastcode) {
        this.equlastcode = equlastcode;
    }
    /**
     * 获取设备规格
     * @return equspecs
     */
    public String getEquspecs() {
        return this.equspecs;
    }

    /**
     * 设置设备规格
     * @param equspecs
     */
    public void setEquspecs(String equspecs) {
        this.equspecs = equspecs;
    }
    /**
     * 获取设备类别
     * @return eccode
     */
    @ReferSerialTransfer(referCode = "support-defdoc")
    public Long getEccode() {
        // Returns the raw stored id; the ReferSerialTransfer on this getter only names the refer
        // code "support-defdoc" for whatever processes the annotation.
        return this.eccode;
    }

    /**
     * 设置设备类别
     * @param eccode
     */
    @ReferDeserialTransfer
    public void setEccode(Long eccode) {
        // Stores the id as given; the ReferDeserialTransfer annotation, not this body, is the hook
        // for any conversion on input.
        this.eccode = eccode;
    }
    /**
     * 获取供应商
     * @return supcode
     */
    @ReferSerialTransfer(referCode = "equsupplier")
    public Long getSupcode() {
        return this.supcode;
    }

    /**
     * 设置供应商
     * @param supcode
     */
    @ReferDeserialTransfer
    public void setSupcode(Long supcode) {
        this.supcode = supcode;
    }
    /**
     * 获取所属车间
     * @return shopcode
     */
    @ReferSerialTransfer(referCode = "equworkshop")
    public Long getShopcode() {
        // Same refer code "equworkshop" as PlacefilesVO.shopcode, so both classes point at the
        // same kind of reference.
        return this.shopcode;
    }

    /**
     * 设置所属车间
     * @param shopcode
     */
    @ReferDeserialTransfer
    public void setShopcode(Long shopcode) {
        this.shopcode = shopcode;
    }
    /**
     * 获取停放地
     * @return pcode
     */
    @ReferSerialTransfer(referCode = "equplacefiles")
    public Long getPcode() {
        // Uses refer code "equplacefiles", the same one SparepartVO.pcode uses.
        return this.pcode;
    }

    /**
     * 设置停放地
     * @param pcode
     */
    @ReferDeserialTransfer
    public void setPcode(Long pcode) {
        this.pcode = pcode;
    }
    /**
     * 获取生产厂家
     * @return procode
     */
    @ReferSerialTransfer(referCode = "equproduction")
    public Long getProcode() {
        return this.procode;
    }

    /**
     * 设置生产厂家
     * @param procode
     */
    @ReferDeserialTransfer
    public void setProcode(Long procode) {
        this.procode = procode;
    }
    /**
     * 获取直属单位
     * @return comcode
     */
    @ReferSerialTransfer(referCode = "idm-org" )
    public Long getComcode() {
        // The three organisation fields comcode, depcode and uscode use the codes "idm-org",
        // "idm-dept" and "idm-user", and WorkshopVO repeats the last two.
        return this.comcode;
    }

    /**
     * 设置直属单位
     * @param comcode
     */
    @ReferDeserialTransfer
    public void setComcode(Long comcode) {
        this.comcode = comcode;
    }
    /**
     * 获取负责部门
     * @return depcode
     */
    @ReferSerialTransfer(referCode = "idm-dept" )
    public Long getDepcode() {
        return this.depcode;
    }

    /**
     * 设置负责部门
     * @param depcode
     */
    @ReferDeserialTransfer
    public void setDepcode(Long depcode) {
        this.depcode = depcode;
    }
    /**
     * 获取负责人
     * @return uscode
     */
    @ReferSerialTransfer(referCode = "idm-user" )
    public Long getUscode() {
        return this.uscode;
    }

    /**
     * 设置负责人
     * @param uscode
     */
    @ReferDeserialTransfer
    public void setUscode(Long uscode) {
        this.uscode = uscode;
    }
    /**
     * 获取出厂日期
     * @return chudate
     */
    public Date getChudate() {
        // Returns the stored Date object itself, not a copy, so a caller that mutates it changes
        // this VO as well.
        return this.chudate;
    }

    /**
     * 设置出厂日期
     * @param chudate
     */
    public void setChudate(Date chudate) {
        // Keeps the caller's Date reference, so later changes to that object show up here; the
        // same holds for every Date setter in this class.
        this.chudate = chudate;
    }
    /**
     * 获取采购日期
     * @return purdate
     */
    public Date getPurdate() {
        return this.purdate;
    }

    /**
     * 设置采购日期
     * @param purdate
     */
    public void setPurdate(Date purdate) {
        this.purdate = purdate;
    }
    /**
     * 获取采购金额
     * @return purmoney
     */
    public BigDecimal getPurmoney() {
        // Returns the stored BigDecimal; it is immutable, so sharing it carries none of the
        // aliasing risk the Date fields have.
        return this.purmoney;
    }

    /**
     * 设置采购金额
     * @param purmoney
     */
    public void setPurmoney(BigDecimal purmoney) {
        // Accepts any value, including null, negative amounts or any scale; no rounding is
        // applied.
        this.purmoney = purmoney;
    }
    /**
     * 获取保修开始时间
     * @return bxbegindate
     */
    public Date getBxbegindate() {
        return this.bxbegindate;
    }

    /**
     * 设置保修开始时间
     * @param bxbegindate
     */
    public void setBxbegindate(Date bxbegindate) {
        // The start and end of this range are set independently, so nothing here ensures
        // bxbegindate is at or before bxenddate.
        this.bxbegindate = bxbegindate;
    }
    /**
     * 获取保修结束时间
     * @return bxenddate
     */
    public Date getBxenddate() {
        return this.bxenddate;
    }

    /**
     * 设置保修结束时间
     * @param bxenddate
     */
    public void setBxenddate(Date bxenddate) {
        this.bxenddate = bxenddate;
    }
    /**
     * 获取销售方
     * @return salecompany
     */
    public String getSalecompany() {
        return this.salecompany;
    }

    /**
     * 设置销售方
     * @param salecompany
     */
    public void setSalecompany(String salecompany) {
        this.salecompany = salecompany;
    }
    /**
     * 获取维保方
     * @return wbcompany
     */
    public String getWbcompany() {
        return this.wbcompany;
    }

    /**
     * 设置维保方
     * @param wbcompany
     */
    public void setWbcompany(String wbcompany) {
        this.wbcompany = wbcompany;
    }
    /**
     * 获取联系人
     * @return contactsuser
     */
    public String getContactsuser() {
        return this.contactsuser;
    }

    /**
     * 设置联系人
     * @param contactsuser
     */
    public void setContactsuser(String contactsuser) {
        this.contactsuser = contactsuser;
    }
    /**
     * 获取联系电话
     * @return contactsphone
     */
    public String getContactsphone() {
        return this.contactsphone;
    }

    /**
     * 设置联系电话
     * @param contactsphone
     */
    public void setContactsphone(String contactsphone) {
        this.contactsphone = contactsphone;
    }
    /**
     * 获取备用文件
     * @return equmessage
     */
    public String getEqumessage() {
        return this.equmessage;
    }

    /**
     * 设置备用文件
     * @param equmessage
     */
    public void setEqumessage(String equmessage) {
        this.equmessage = equmessage;
    }
    /**
     * 获取使用手册
     * @return handbook
     */
    public String getHandbook() {
        return this.handbook;
    }

    /**
     * 设置使用手册
     * @param handbook
     */
    public void setHandbook(String handbook) {
        this.handbook = handbook;
    }
    /**
     * 获取使用状态
     * @return usestate
     */
    @ReferSerialTransfer(referCode = "support-defdoc")
    public Long getUsestate() {
        // Returns the raw Long code; a null means no state was stored.
        return this.usestate;
    }

    /**
     * 设置使用状态
     * @param usestate
     */
    @ReferDeserialTransfer
    public void setUsestate(Long usestate) {
        this.usestate = usestate;
    }
    /**
     * 获取功能状态
     * @return funtionstate
     */
    @ReferSerialTransfer(referCode = "support-defdoc")
    public Long getFuntionstate() {
        return this.funtionstate;
    }

    /**
     * 设置功能状态
     * @param funtionstate
     */
    @ReferDeserialTransfer
    public void setFuntionstate(Long funtionstate) {
        this.funtionstate = funtionstate;
    }
    /**
     * 获取投产日期
     * @return usedate
     */
    public Date getUsedate() {
        return this.usedate;
    }

    /**
     * 设置投产日期
     * @param usedate
     */
    public void setUsedate(Date usedate) {
        this.usedate = usedate;
    }
    /**
     * 获取设备照片
     * @return photofiles
     */
    public String getPhotofiles() {
        // Returned exactly as stored; the class does not split or parse the string.
        return this.photofiles;
    }

    /**
     * 设置设备照片
     * @param photofiles
     */
    public void setPhotofiles(String photofiles) {
        this.photofiles = photofiles;
    }
    /**
     * 获取是否末级
     * @return isend
     */
    public String getIsend() {
        return this.isend;
    }

    /**
     * 设置是否末级
     * @param isend
     */
    public void setIsend(String isend) {
        this.isend = isend;
    }
    /**
     * 获取排序号
     * @return sortcode
     */
    public Integer getSortcode() {
        // Null when never set; callers that sort by it must handle null before unboxing.
        return this.sortcode;
    }

    /**
     * 设置排序号
     * @param sortcode
     */
    public void setSortcode(Integer sortcode) {
        this.sortcode = sortcode;
    }

    public String getEquipmentid() {
        // Plain accessor with no annotation and no Javadoc; the value is returned as stored.
        return equipmentid;
    }

    public void setEquipmentid(String equipmentid) {
        this.equipmentid = equipmentid;
    }

    public String getDanct() {
        // Plain accessor with no annotation; the value is returned as stored.
        return danct;
    }

    public void setDanct(String danct) {
        this.danct = danct;
    }

    public Integer getBillState() {
        // May be null even after other fields are set, since no constructor or default initialises
        // it.
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
}
