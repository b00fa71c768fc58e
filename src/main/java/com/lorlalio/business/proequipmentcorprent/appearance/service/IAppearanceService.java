/*
 * Service contract for appearance bills: pushing a bill and its signature attachments to a
 * supplier, telling the supplier to void it, and writing back the supplier's signing data.
 */
package com.lorlalio.business.proequipmentcorprent.appearance.service;

import com.lorlalio.business.proequipmentcorprent.appearance.bean.AppearanceEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IAppearanceService extends IBaseService<AppearanceEntity> {

    boolean pushBillToSupCenter(AppearanceEntity appearance, String billTypeCode);

    CommonResponse<String> updatePushBill(AppearanceEntity appearance, String billTypeCode);

    String updateBillSupSignSyncInfo(HttpServletRequest request);
}
