/*
 * A node of an investigation content tree. It implements ITreeNodeB by exposing tid as the node id
 * and parentId as the parent id, and it keeps its children as a list of ITreeNodeB. Further fields
 * hold a code, the content text, tpid as a String, an import flag, a shadow id and an error
 * message.
 */
package com.lorlalio.business.pro.supplier.vo;

import com.lorlalio.business.pro.supplier.vo.util.ITreeNodeB;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

public class InvestigateModleContentVO extends BaseVO implements ITreeNodeB {
    private static final long serialVersionUID = 1L;

    /**
     * 序号
     */
    private String code;
    /**
     * 名称内容
     */
    private String nameContent;
    /**
     * 父节点id
     */
    private Long parentId;

    private Long tid;

    private Long zid;

    private String tpid;

    /**
     * Created lazily by getChildren, so it is null only until that first call or after
     * setChildren(null).
     */
    private List<ITreeNodeB> children;

    private Boolean importFlag;

    private Long shadowId;

    private String errorMessage;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNameContent() {
        return nameContent;
    }

    public void setNameContent(String nameContent) {
        this.nameContent = nameContent;
    }

    /**
     * getParentID, required by ITreeNodeB, and getParentId both return parentId, so setParentId
     * drives both.
     */
    @Override
    public Long getParentID() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getTid() {
        return tid;
    }

    public void setTid(Long tid) {
        this.tid = tid;
    }

    /**
     * The tree node id is tid rather than any id inherited from BaseVO; a null tid gives a null
     * node id.
     */
    @Override
    public Long getNodeID() {
        return this.tid;
    }

    /**
     * Returns the live list, so adding to it attaches a child in place; after setChildren(null)
     * the next call creates a fresh empty list.
     */
    @Override
    public List<ITreeNodeB> getChildren() {
        if (this.children == null) {
            this.children = new ArrayList<>();
        }

        return this.children;
    }

    public void setChildren(List<ITreeNodeB> children) {
        this.children = children;
    }

    public Long getParentId() {
        return parentId;
    }

    public Long getZid() {
        return zid;
    }

    public void setZid(Long zid) {
        this.zid = zid;
    }

    public String getTpid() {
        return tpid;
    }

    public void setTpid(String tpid) {
        this.tpid = tpid;
    }

    public Boolean getImportFlag() {
        return importFlag;
    }

    public void setImportFlag(Boolean importFlag) {
        this.importFlag = importFlag;
    }

    public Long getShadowId() {
        return shadowId;
    }

    public void setShadowId(Long shadowId) {
        this.shadowId = shadowId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
