/*
 * Implements the brand-relation interface by answering every push of relations with a fixed error
 * response. The response carries a network-problem message saying the push failed.
 */
package com.lorlalio.business.zdsmaterial.erp.hystrix;

import com.lorlalio.business.zdsmaterial.erp.api.IZDSBrandRelationApi;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandRelationVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ZDSBrandRelationHystrix implements IZDSBrandRelationApi {

    @Override
    public CommonResponse<String> saveOrUpdateRelations(List<BrandRelationVO> relations) {
        return CommonResponse.error("网路问题，推送品牌关系失败！");
    }
}
