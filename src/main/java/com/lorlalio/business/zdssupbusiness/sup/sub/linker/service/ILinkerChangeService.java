/*
 * Declares the service contract for contact change records over LinkerChangeEntity. It adds
 * lookups by id that return LinkerChangeVO, a JSON comparison of two records by their ids and a
 * master id field name, and a push of one entity that returns a String result.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.linker.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.bean.LinkerChangeEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.vo.LinkerChangeVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName LinkerChangeService
 * @Description 联系人变更记录
 */
public interface ILinkerChangeService extends IBaseService<LinkerChangeEntity> {

	LinkerChangeVO addConvertById(Long id);

	JSONObject contrast(Long firstId, Long secondId, String masterIdName);

	String pushBill(LinkerChangeEntity entity);

	LinkerChangeVO queryDetail(Long id);
}
