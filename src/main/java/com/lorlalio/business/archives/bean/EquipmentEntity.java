/*
 * Carries one row of the ejc_equipment_equipment table between the database and the rest of the
 * program through MyBatis-Plus. Each column is a private field tied to its column by an explicit
 * @TableField name. Each field has a getter and setter that store and return the value as given,
 * with no checking or conversion. Fields use reference types, so a SQL NULL arrives as Java null,
 * and a field stays null until its setter runs.
 */
package com.lorlalio.business.archives.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_equipment_equipment")
public class EquipmentEntity extends BaseEntity{
    /**
     * A fixed serialVersionUID means Java serialization of instances keeps matching after fields
     * are added or removed, instead of failing with InvalidClassException on a recomputed value.
     */
    private static final long serialVersionUID = 1L;
    /**
     * code is a String, while most of the other columns ending in Code in this class are Long, so
     * values here can keep letters or leading zeros.
     */
    @TableField(value = "code")
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
    @TableField(value = "name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    /**
     * Column names come only from these annotation values, and the field names are all lower case.
     * Field equlastcode reaches column equLastCode only through its annotation, so bean-style
     * property access sees equlastcode while SQL sees equLastCode.
     */
    @TableField(value = "equLastCode")
    private Long equlastcode;

    public Long getEqulastcode() {
        return equlastcode;
    }

    public void setEqulastcode(Long equlastcode) {
        this.equlastcode = equlastcode;
    }
    @TableField(value = "equSpecs")
    private String equspecs;

    public String getEquspecs() {
        return equspecs;
    }

    public void setEquspecs(String equspecs) {
        this.equspecs = equspecs;
    }
    @TableField(value = "ecCode")
    private Long eccode;

    public Long getEccode() {
        return eccode;
    }

    public void setEccode(Long eccode) {
        this.eccode = eccode;
    }
    @TableField(value = "supCode")
    private Long supcode;

    public Long getSupcode() {
        return supcode;
    }

    public void setSupcode(Long supcode) {
        this.supcode = supcode;
    }
    @TableField(value = "shopCode")
    private Long shopcode;

    public Long getShopcode() {
        return shopcode;
    }

    public void setShopcode(Long shopcode) {
        this.shopcode = shopcode;
    }
    @TableField(value = "pCode")
    private Long pcode;

    public Long getPcode() {
        return pcode;
    }

    public void setPcode(Long pcode) {
        this.pcode = pcode;
    }
    @TableField(value = "proCode")
    private Long procode;

    public Long getProcode() {
        return procode;
    }

    public void setProcode(Long procode) {
        this.procode = procode;
    }
    @TableField(value = "comCode")
    private Long comcode;

    public Long getComcode() {
        return comcode;
    }

    public void setComcode(Long comcode) {
        this.comcode = comcode;
    }
    @TableField(value = "depCode")
    private Long depcode;

    public Long getDepcode() {
        return depcode;
    }

    public void setDepcode(Long depcode) {
        this.depcode = depcode;
    }
    @TableField(value = "usCode")
    private Long uscode;

    public Long getUscode() {
        return uscode;
    }

    public void setUscode(Long uscode) {
        this.uscode = uscode;
    }
    /**
     * Date fields hold java.util.Date, which is mutable, and the getter hands out the stored
     * instance itself, so changing the returned object changes this entity too.
     */
    @TableField(value = "chuDate")
    private Date chudate;

    public Date getChudate() {
        return chudate;
    }

    public void setChudate(Date chudate) {
        this.chudate = chudate;
    }
    @TableField(value = "purDate")
    private Date purdate;

    public Date getPurdate() {
        return purdate;
    }

    public void setPurdate(Date purdate) {
        this.purdate = purdate;
    }
    /**
     * purmoney is a BigDecimal, so decimal amounts keep exact digits. Compare values with
     * compareTo, because equals also compares scale: 12.5 and 12.50 are not equal under equals.
     */
    @TableField(value = "purMoney")
    private BigDecimal purmoney;

    public BigDecimal getPurmoney() {
        return purmoney;
    }

    public void setPurmoney(BigDecimal purmoney) {
        this.purmoney = purmoney;
    }
    /**
     * bxbegindate and bxenddate have separate setters, and each stores its value without checking
     * it against the other.
     */
    @TableField(value = "bxBeginDate")
    private Date bxbegindate;

    public Date getBxbegindate() {
        return bxbegindate;
    }

    public void setBxbegindate(Date bxbegindate) {
        this.bxbegindate = bxbegindate;
    }
    @TableField(value = "bxEndDate")
    private Date bxenddate;

    public Date getBxenddate() {
        return bxenddate;
    }

    public void setBxenddate(Date bxenddate) {
        this.bxenddate = bxenddate;
    }
    @TableField(value = "saleCompany")
    private String salecompany;

    public String getSalecompany() {
        return salecompany;
    }

    public void setSalecompany(String salecompany) {
        this.salecompany = salecompany;
    }
    @TableField(value = "wbCompany")
    private String wbcompany;

    public String getWbcompany() {
        return wbcompany;
    }

    public void setWbcompany(String wbcompany) {
        this.wbcompany = wbcompany;
    }
    @TableField(value = "contactsUser")
    private String contactsuser;

    public String getContactsuser() {
        return contactsuser;
    }

    public void setContactsuser(String contactsuser) {
        this.contactsuser = contactsuser;
    }
    /**
     * The phone value is kept as a String, which preserves leading zeros and symbols; a numeric
     * type would turn 0123 into 123.
     */
    @TableField(value = "contactsPhone")
    private String contactsphone;

    public String getContactsphone() {
        return contactsphone;
    }

    public void setContactsphone(String contactsphone) {
        this.contactsphone = contactsphone;
    }
    @TableField(value = "equMessage")
    private String equmessage;

    public String getEqumessage() {
        return equmessage;
    }

    public void setEqumessage(String equmessage) {
        this.equmessage = equmessage;
    }
    @TableField(value = "handBook")
    private String handbook;

    public String getHandbook() {
        return handbook;
    }

    public void setHandbook(String handbook) {
        this.handbook = handbook;
    }
    /**
     * usestate and funtionstate are Long with no set of allowed values here, so any number or null
     * passes through unchanged; unboxing a null to long throws NullPointerException.
     */
    @TableField(value = "useState")
    private Long usestate;

    public Long getUsestate() {
        return usestate;
    }

    public void setUsestate(Long usestate) {
        this.usestate = usestate;
    }
    /**
     * The annotation value must match the column name funtionState exactly as written, and the
     * field and accessors follow that spelling.
     */
    @TableField(value = "funtionState")
    private Long funtionstate;

    public Long getFuntionstate() {
        return funtionstate;
    }

    public void setFuntionstate(Long funtionstate) {
        this.funtionstate = funtionstate;
    }
    @TableField(value = "useDate")
    private Date usedate;

    public Date getUsedate() {
        return usedate;
    }

    public void setUsedate(Date usedate) {
        this.usedate = usedate;
    }
    @TableField(value = "photoFiles")
    private String photofiles;

    public String getPhotofiles() {
        return photofiles;
    }

    public void setPhotofiles(String photofiles) {
        this.photofiles = photofiles;
    }
    @TableField(value = "isEnd")
    private String isend;

    public String getIsend() {
        return isend;
    }

    public void setIsend(String isend) {
        this.isend = isend;
    }
    /**
     * sortcode is an Integer here, so it orders numerically; SupplierEntity holds its sortCode as
     * a String instead.
     */
    @TableField(value = "sortCode")
    private Integer sortcode;

    public Integer getSortcode() {
        return sortcode;
    }

    public void setSortcode(Integer sortcode) {
        this.sortcode = sortcode;
    }
    @TableField(value = "equipmentId")
    private String equipmentid;

    public String getEquipmentid() {
        return equipmentid;
    }

    public void setEquipmentid(String equipmentid) {
        this.equipmentid = equipmentid;
    }
    @TableField(value = "danCt")
    private String danct;

    public String getDanct() {
        return danct;
    }

    public void setDanct(String danct) {
        this.danct = danct;
    }
    /**
     * bill_state is the one snake-case column here, and the same column with an Integer field also
     * appears in SparepartEntity, SupplierEntity and VendorEntity.
     */
    @TableField(value = "bill_state")
    private Integer billState;

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
}
