/*
 * Holds one row of a tree-shaped cost report: a cost item's code, name and unit, plus three
 * parallel groups of link id, price, quantity and amount labelled cont, map and settle.
 * Implementing ITreeNodeB lets rows be linked by node id and parent id, with each row keeping its
 * own list of child rows. The class does no arithmetic, so each amount is stored as set and is
 * never worked out from price times quantity here.
 */
package com.lorlalio.business.pro.income.vo;

import com.lorlalio.business.pro.ref.utils.ITreeNodeB;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ThreeReportVO extends BaseVO implements ITreeNodeB {

    private static final long serialVersionUID = 1L;
    /**
     * Stays null until the first getChildren call; there is no setter, so children are added
     * through the list that getChildren returns.
     */
    private List<ITreeNodeB> children;

    /**
     * 父级id
     */
    private Long parentId;

    /**
     * 成本编码
     */
    private String costCode;

    /**
     * 成本科目
     */
    private String costName;

    /**
     * 单位
     */
    private String costUnit;

    /**
     * The cont group is a link id plus price, quantity and amount; the map and settle groups below
     * follow the same four-field pattern.
     */
    private Long contLinkId;

    private BigDecimal contPrice;

    private BigDecimal contNum;

    private BigDecimal contMny;

    private Long mapLinkId;

    private BigDecimal mapPrice;

    private BigDecimal mapNum;

    private BigDecimal mapMny;

    /**
     * The settle group works like the cont and map groups and is set and read in the same way.
     */
    private Long settleLinkId;

    private BigDecimal settlePrice;

    private BigDecimal settleNum;

    private BigDecimal settleMny;


    public String getCostCode() {
        return costCode;
    }

    public void setCostCode(String costCode) {
        this.costCode = costCode;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public void setCostUnit(String costUnit) {
        this.costUnit = costUnit;
    }

    public BigDecimal getContPrice() {
        return contPrice;
    }

    public void setContPrice(BigDecimal contPrice) {
        this.contPrice = contPrice;
    }

    public BigDecimal getContNum() {
        return contNum;
    }

    public void setContNum(BigDecimal contNum) {
        this.contNum = contNum;
    }

    public BigDecimal getContMny() {
        return contMny;
    }

    public void setContMny(BigDecimal contMny) {
        this.contMny = contMny;
    }

    public BigDecimal getMapPrice() {
        return mapPrice;
    }

    public void setMapPrice(BigDecimal mapPrice) {
        this.mapPrice = mapPrice;
    }

    public BigDecimal getMapNum() {
        return mapNum;
    }

    public void setMapNum(BigDecimal mapNum) {
        this.mapNum = mapNum;
    }

    public BigDecimal getMapMny() {
        return mapMny;
    }

    public void setMapMny(BigDecimal mapMny) {
        this.mapMny = mapMny;
    }

    public BigDecimal getSettlePrice() {
        return settlePrice;
    }

    public void setSettlePrice(BigDecimal settlePrice) {
        this.settlePrice = settlePrice;
    }

    public BigDecimal getSettleNum() {
        return settleNum;
    }

    public void setSettleNum(BigDecimal settleNum) {
        this.settleNum = settleNum;
    }

    public BigDecimal getSettleMny() {
        return settleMny;
    }

    public void setSettleMny(BigDecimal settleMny) {
        this.settleMny = settleMny;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * The node id is the inherited base record id, so a child links to this row when its parentId
     * equals this row's getId().
     */
    @Override
    public Long getNodeID() {
        return this.getId();
    }

    @Override
    public Long getParentID() {
        return parentId;
    }

    @Override
    public List<ITreeNodeB> getChildren() {
        // Creates the list on the first call and returns that same instance afterward, so this
        // method never returns null and children added to the returned list stay on the node.
        if (children == null) children = new ArrayList<ITreeNodeB>();
        return children;
    }

    public Long getContLinkId() {
        return contLinkId;
    }

    public void setContLinkId(Long contLinkId) {
        this.contLinkId = contLinkId;
    }

    public Long getMapLinkId() {
        return mapLinkId;
    }

    public void setMapLinkId(Long mapLinkId) {
        this.mapLinkId = mapLinkId;
    }

    public Long getSettleLinkId() {
        return settleLinkId;
    }

    public void setSettleLinkId(Long settleLinkId) {
        this.settleLinkId = settleLinkId;
    }

}
