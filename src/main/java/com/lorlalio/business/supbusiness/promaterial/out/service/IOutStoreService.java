package com.lorlalio.business.supbusiness.promaterial.out.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.supbusiness.promaterial.out.bean.OutStoreEntity;
import com.lorlalio.business.supbusiness.promaterial.out.vo.OutStoreVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description 领料出库服务类
 * @className IOutStoreService
 */
public interface IOutStoreService extends IBaseService<OutStoreEntity> {

    /**
     * 保存领料出库单
     * @param request
     * @return
     */
    boolean saveOutStore(HttpServletRequest request);

    /**
     * 领料出库单删除
     * @param vo
     * @return
     */
    boolean delOutStore(OutStoreVO vo);

    /**
     * 领料出库清单查询接口
     * @param param
     * @return
     */
    IPage<OutStoreVO> queryOutStoreList(QueryParam param);

    /**
     * 供应商签字通知
     * @param storeVO
     * @return
     */
    OutStoreVO saveSignStatus(OutStoreVO storeVO);
}
