package com.lorlalio.business.zdsstore.service;

import com.lorlalio.business.zdsstore.bean.AllotOutEntity;
import com.lorlalio.business.zdsstore.vo.AllotOutVO;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * @ClassName zds_allot_out
 * @Description 调拨单出库服务接口
 * @Tips
 */
public interface IAllotOutService extends IBaseService<AllotOutEntity> {

}
