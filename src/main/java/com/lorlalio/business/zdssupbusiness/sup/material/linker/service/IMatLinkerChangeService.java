/*
 * Extends the generic IBaseService for linker change entities with four extra operations; three
 * take a Long id and pushBill takes the entity itself.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.linker.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.bean.MatLinkerChangeEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.vo.MatLinkerChangeVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMatLinkerChangeService extends IBaseService<MatLinkerChangeEntity> {

    MatLinkerChangeVO addConvertById(Long accessId);

    MatLinkerChangeVO queryDetail(Long id);

    String pushBill(MatLinkerChangeEntity model);

    JSONObject contrast(Long id);
}
