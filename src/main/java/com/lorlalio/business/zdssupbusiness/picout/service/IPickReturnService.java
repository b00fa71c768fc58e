/*
 * Service contract for PickReturnEntity bills on top of IBaseService. In PickReturnBpmServiceImpl,
 * checkReturnNum runs before the bill is saved and pushed. The messages returned by
 * pushPickReturnBill and deletePickReturnBill are treated as errors when they are non-blank.
 */
package com.lorlalio.business.zdssupbusiness.picout.service;

import com.lorlalio.business.zdssupbusiness.picout.bean.PickReturnEntity;
import com.lorlalio.business.zdssupbusiness.picout.vo.PickReturnVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface IPickReturnService extends IBaseService<PickReturnEntity> {

	CommonResponse<String> delete(List<PickReturnVO> pickReturnVOList);

	PickReturnVO saveOrUpdate(PickReturnVO vo);

	PickReturnEntity getBySourceId(String id);

	void checkReturnNum(PickReturnEntity pickReturnEntity);

	String pushPickReturnBill(PickReturnEntity pickReturnEntity);

	String deletePickReturnBill(PickReturnEntity pickReturnEntity);

	CommonResponse<String> syncPickReturn(HttpServletRequest request);

	String billDel(PickReturnEntity entity);

	PickReturnVO pushStatus(PickReturnVO vO);
}
