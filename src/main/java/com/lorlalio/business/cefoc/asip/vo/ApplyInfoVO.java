/*
 * Bundles what the application-info call returns: the application's interface VOs and its user
 * relation.
 */
package com.lorlalio.business.cefoc.asip.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApplyInfoVO implements Serializable {

    private  static final long serialVersionUID = 8945638752434940865L;

    /**
     * Starts as an empty ArrayList so getInterfaceVOS is non-null by default, though
     * setInterfaceVOS can still store null.
     */
    private List<AppInterfaceVO> interfaceVOS = new ArrayList<>();

    /**
     * Unlike the list, this stays null until set.
     */
    private AppUserRelationVO userRelationVO;

    public List<AppInterfaceVO> getInterfaceVOS() {
        return interfaceVOS;
    }

    public void setInterfaceVOS(List<AppInterfaceVO> interfaceVOS) {
        this.interfaceVOS = interfaceVOS;
    }
    public AppUserRelationVO getUserRelationVO() {
        return userRelationVO;
    }

    public void setUserRelationVO(AppUserRelationVO userRelationVO) {
        this.userRelationVO = userRelationVO;
    }
}
