/*
 * Declares a Feign client that fetches supplier material info records from ejc-zdssupplier-web,
 * either by record ids or by supplier ids, each sent as a POSTed JSON array. If a call fails while
 * the Feign fallback is in effect, MatSupplierMaterialInfoHystrix answers instead.
 */
package com.lorlalio.business.zdssupplier.material.api;

import com.lorlalio.business.zdssupplier.material.hystrix.MatSupplierMaterialInfoHystrix;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierMaterialInfoVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "ejc-zdssupplier-web", url = "${common.env.feign-client-url}", path = "ejc-zdssupplier-web", fallback = MatSupplierMaterialInfoHystrix.class)
public interface IMatSupplierMaterialInfoApi {


    /**
     * Looks up by the material info records' own ids, unlike getAllBySupplierIds below.
     */
    @PostMapping("/api/matSupplierMaterialInfoApi/getAllByIds")
    CommonResponse<List<MatSupplierMaterialInfoVO>> getAllByIds(@RequestBody List<Long> ids);

    /**
     * 根据供应商id查询材料产品信息
     * @param supplierIds
     * @return
     */
    @PostMapping("/api/matSupplierMaterialInfoApi/getAllBySupplierIds")
    CommonResponse<List<MatSupplierMaterialInfoVO>> getAllBySupplierIds(@RequestBody List<Long> supplierIds);
}
