/*
 * Service contract for allot-in records that adds a receipt confirmation step to the base service
 * operations.
 */
package com.lorlalio.business.zdsstore.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsstore.bean.AllotInEntity;
import com.lorlalio.business.zdsstore.vo.AllotInVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * @ClassName zds_allot_in
 * @Description 调拨单入库服务接口
 * @Tips
 */
public interface IAllotInService extends IBaseService<AllotInEntity> {

    /**
     * Takes the whole entity and reports the outcome as a CommonResponse that carries a String.
     */
    CommonResponse<String> sureToReceive(AllotInEntity allotInEntity);

}
