/*
 * Service contract for apply records. It extends the base CRUD service and adds two list queries
 * that build their conditions from a generic query parameter, and the second of these is also
 * scoped by a project id.
 */
package com.lorlalio.business.othprice.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.othprice.bean.OtherApplyEntity;
import com.lorlalio.business.othprice.vo.OtherApplySubVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IOtherApplyService extends IBaseService<OtherApplyEntity> {

    List<OtherApplySubVO> queryApplySubList(IPage<OtherApplySubVO> page, QueryParam queryParam);

    List<OtherApplySubVO> queryAllApplyData(IPage<OtherApplySubVO> page, QueryParam queryParam,Long projectId);

}
