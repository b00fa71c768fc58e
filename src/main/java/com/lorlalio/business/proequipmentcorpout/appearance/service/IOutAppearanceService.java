/*
 * Service contract for OutAppearanceEntity. It adds to the generic IBaseService operations two
 * outbound calls to a supplier's linked system, one to push a bill and one to void it. It also
 * adds two ways to record the supplier's signature, either from a raw request or from a parameter
 * map.
 */
package com.lorlalio.business.proequipmentcorpout.appearance.service;

import com.lorlalio.business.proequipmentcorpout.appearance.bean.OutAppearanceEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface IOutAppearanceService extends IBaseService<OutAppearanceEntity>{

    boolean pushBillToSupCenter(OutAppearanceEntity entityVO, String NEW_BILL_TYPE) ;

    CommonResponse<String> updatePushBill(OutAppearanceEntity outAppearance, String BILL_TYPE);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    String updateBillSupSignSync(Map<String, String> paramMap);
}
