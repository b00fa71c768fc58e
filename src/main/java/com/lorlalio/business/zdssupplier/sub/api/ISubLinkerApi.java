package com.lorlalio.business.zdssupplier.sub.api;

import com.lorlalio.business.zdssupplier.sub.hystrix.SubLinkerHystrix;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @ClassName ISubLinkerApi
 */
@FeignClient(url = "${common.env.feign-client-url}", value = "ejc-zdssupplier-web",path = "ejc-zdssupplier-web", fallback = SubLinkerHystrix.class)
public interface ISubLinkerApi {

    /**
     * 获取公司以及供应商的联系人信息
     * @param sourceIds
     * @return
     */
    @PostMapping(value = "/api/subLinkerApi/getBySourceIds")
    public CommonResponse<List<LinkerVO>> getBySourceIds(@RequestBody List<String> sourceIds);

    /**
     * 获取单个联系人信息
     * @param mobileLinkPhone
     * @return
     */
    @PostMapping(value = "/api/subLinkerApi/getByMobileLinkPhone")
    public CommonResponse<LinkerVO> getByMobileLinkPhone(String mobileLinkPhone);

    /**
     * 添加联系人
     * @param linker
     * @return
     */
    @PostMapping(value = "/api/subLinkerApi/addLinker")
    public CommonResponse<LinkerVO> addLinker(@RequestBody LinkerVO linker);

    /**
     * 校验保存选人控件
     * @param linkerVO
     * @return
     */
    @PostMapping(value = "/api/subLinkerApi/checkSavePicker")
    public CommonResponse<LinkerVO> checkSavePicker(@RequestBody LinkerVO linkerVO);

    /**
     * 根据SupUserId获取Linker信息
     * @return
     */
    @GetMapping(value = "/api/subLinkerApi/getSupUserIdAndTenant")
    public CommonResponse<LinkerVO> getSupUserIdAndTenant(@RequestParam(value = "supUserId")Long supUserId,@RequestParam(value = "tenantId")Long tenantId);

    /**
     * 根据Id获取Linker信息
     * @return
     */
    @GetMapping(value = "/api/subLinkerApi/getOneById")
    public CommonResponse<LinkerVO> getOneById(@RequestParam(value = "id")Long id);

    /**
     * 根据supUserId获取LinkerVO信息
     * @param supUserId
     * @param supplierId
     * @return
     */
    @GetMapping(value = "/api/subLinkerApi/getBySupUserId")
    public CommonResponse<LinkerVO> getBySupUserId(@RequestParam(value = "supUserId")Long supUserId,@RequestParam(value = "supplierId")Long supplierId);

    /**
     * 根据supUserId和租户id获取委托人信息
     * @param supUserId
     * @param tenantId
     * @return
     */
    @GetMapping(value = "/api/subLinkerApi/getEntrustUserIdAndTenant")
    CommonResponse<List<LinkerVO>> getEntrustUserIdAndTenant(@RequestParam(value = "supUserId")Long supUserId,
                                                             @RequestParam(value = "tenantId")Long tenantId);

    /**
     * 协同帐号开通
     * @param linkerVO
     * @return
     */
    @PostMapping(value = "/api/subLinkerApi/accCoordination")
    public CommonResponse<LinkerVO> accCoordination(@RequestBody LinkerVO linkerVO);

    /**
     * 根据联系人id集合批量查询
     * @param ids 联系人id集合
     * @return
     */
    @PostMapping(value = "/api/subLinkerApi/queryLinkerByIds")
    public CommonResponse<List<LinkerVO>> queryLinkerByIds(@RequestBody List<Long> ids);

    /**
     * 通过supplierId获取对应联系人信息
     * @param supplierId
     * @return
     */
    @GetMapping(value = "/api/subLinkerApi/getListBySupplierId")
    public CommonResponse<List<LinkerVO>> getListBySupplierId(@RequestParam(value = "supplierId")Long supplierId);
}
