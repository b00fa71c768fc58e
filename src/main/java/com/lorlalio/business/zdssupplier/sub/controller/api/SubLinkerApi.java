/*
 * Exposes supplier contact ("linker") records over REST, wrapping every result in a
 * CommonResponse. Most endpoints hand straight off to the linker service. The ones that build
 * their own queries filter by `dr` and `date_type`, both equal to BaseVO.DR_UNDELETE. The add and
 * accept endpoints first load the owning supplier and, unless its coordination flag is "1", call
 * createSupTenant before saving the contact or creating its account. The entrust lookup chains two
 * linker queries around one entrust query to return a contact together with the contacts linked to
 * it.
 */
package com.lorlalio.business.zdssupplier.sub.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntity;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntrustEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerEntrustService;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName SubLinkerApi
 * @Description 联系人接口服务
 */
@RestController
@RequestMapping("/api/subLinkerApi")
public class SubLinkerApi {

    /**
     * Linker service, used through its own lookups and through the generic list queries built
     * in this class.
     */
    @Autowired
    private ILinkerService service;

    /**
     * Loads suppliers by id and creates their tenants before contacts are saved or given accounts.
     */
    @Autowired
    private ISupplierService supplierService;

    /**
     * Reads the entrust rows that link one contact to other contact ids.
     */
    @Autowired
    private ILinkerEntrustService entrustService;

    /**
     * 查询方法 根据一组sourceId获取多组相应信息
     * @param sourceIds
     * @return
     */
    @PostMapping("/getBySourceIds")
    public CommonResponse<List<LinkerVO>> getBySourceIds(@RequestBody List<String> sourceIds){
        // The service's list is returned as given, with no filtering or mapping in this method.
        List<LinkerVO> vos = service.getBySourceIds(sourceIds);

        return CommonResponse.success("查询成功",vos);
    }


    /**
     * 查询方法 根据手机号码查询联系人信息
     * @param mobileLinkPhone
     * @return
     */
    @GetMapping("/getByMobileLinkPhone")
    public CommonResponse<LinkerVO> getByMobileLinkPhone(String mobileLinkPhone){
        // The data is whatever the service returns for the phone number, including null, and the
        // message stays the same.
        LinkerVO vo = service.getByMobileLinkPhone(mobileLinkPhone);

        return CommonResponse.success("查询成功", vo);
    }

    /**
     * 新增方法 新增联系人到供应商
     * @param linker
     * @return
     */
    @PostMapping("/addLinker")
    public CommonResponse<LinkerVO> addLinker(@RequestBody LinkerVO linker){
        // The supplier must be loaded first because both the tenant check and the save below take
        // it as input.
        SupplierEntity supplier = supplierService.selectById(linker.getSupplierId());
        // The tenant step is skipped only when coordination is exactly "1"; a null flag or any
        // other value, such as "0", triggers it.
        if(!"1".equals(supplier.getCoordination())) {
            // 先新增租户
            supplierService.createSupTenant(supplier);
        }
        // The supplier passed here has already been through the tenant step above when that step
        // was needed.
        LinkerVO vo = service.saveOrUpdate(linker, supplier);

        // A null result from the save is the only failure signal this endpoint turns into an error
        // response.
        if (vo != null) {
            return CommonResponse.success("新增成功！",vo);
        } else {
            return CommonResponse.error("新增失败！");
        }
    }

    /**
     * 查询方法 通过供应商联系人账号、供应商租户id，查询供应商/委托方联系人的信息
     * @param supUserId 供应商联系人账号
     * @param tenantId 供应商租户id
     * @return
     */
    @GetMapping("/getSupUserIdAndTenant")
    public CommonResponse<LinkerVO> getSupUserIdAndTenant(@RequestParam Long supUserId, @RequestParam Long tenantId){
        // The service result is passed through as is, so an unmatched account and tenant still
        // gives a success response.
        LinkerVO linker = service.getSupUserIdAndTenant(supUserId, tenantId);
        return CommonResponse.success("查询成功！", linker);
    }

    /**
     * 查询供应商联系人
     *
     * @return
     */
    @GetMapping("/getOneById")
    CommonResponse<LinkerVO> getOneById(
            @RequestParam("id") Long id) {

        LinkerEntity entity = service.getById(id);
        // A missing id is answered with success and null data, not with an error, so callers must
        // check the data themselves.
        if (null == entity) {
            return CommonResponse.success(null);
        }

        // BeanMapper copies the entity into a LinkerVO so the entity itself is not returned.
        return CommonResponse.success(BeanMapper.map(entity, LinkerVO.class));
    }

    /**
     * 接口 - 根据id查询联系人
     *
     * @param supUserId 联系人id
     * @return CommonResponse<LinkerVO>
     */
    @GetMapping("/getBySupUserId")
    CommonResponse<LinkerVO> getBySupUserId(@RequestParam("supUserId") Long supUserId, @RequestParam("supplierId") Long supplierId) {
        LinkerVO resp = service.getBySupUserId(supUserId,supplierId);
        return CommonResponse.success(resp);
    }

    /**
     * 查询方法 同意供应商入驻门户
     * @param linkerVO
     * @return
     */
    @PostMapping("/accCoordination")
    public CommonResponse<LinkerVO> accCoordination(@RequestBody LinkerVO linkerVO) {
        // The contact is loaded from the database so that its own supplier id is used rather than
        // one taken from the request body.
        LinkerEntity linker = service.selectById(linkerVO.getId());
        SupplierEntity supplier = supplierService.selectById(linker.getSupplierId());
        if (!"1".equals(supplier.getCoordination())) {
            // 先新增租户
            supplierService.createSupTenant(supplier);
        }
        // The supplier's tenant is read only after the tenant step above, so an account created
        // for a supplier that just got its tenant uses that tenant.
        LinkerVO vo = service.createSupAccount(linker, supplier.getTenant());
        return CommonResponse.success("查询成功", vo);
    }


    /**
     * 查询方法 通过供应商联系人账号、供应商租户id，查询供应商联系人的全部信息，判断是否有委托方权限
     * @param supUserId 供应商联系人账号
     * @param tenantId 供应商租户id
     * @return
     */
    @GetMapping("/getEntrustUserIdAndTenant")
    public CommonResponse<List<LinkerVO>> getEntrustUserIdAndTenant(@RequestParam Long supUserId, @RequestParam Long tenantId){

        //查询人员主数据
        QueryWrapper<LinkerEntity> queryWrapper = new QueryWrapper<>();
        // All four conditions are ANDed, so a contact must match the account, the tenant and both
        // undeleted flags.
        queryWrapper.eq("sup_user_id",supUserId);
        queryWrapper.eq("tenant",tenantId);
        queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
        queryWrapper.eq("date_type",BaseVO.DR_UNDELETE);

        List<LinkerEntity> list = service.list(queryWrapper);
        // With no match the response is success with an empty list rather than an error.
        if(CollectionUtils.isEmpty(list)){
            return CommonResponse.success("查询成功",new ArrayList<>());
        }
        // Only the first matching row is used; any further rows for the same account and tenant
        // are ignored.
        LinkerEntity linker = list.get(0);
        // The list is copied into an ArrayList because Arrays.asList is fixed-size and addAll
        // below would fail on it.
        List<LinkerEntity> result = new ArrayList<>(Arrays.asList(linker));
        QueryParam param = new QueryParam();
        // Entrust rows are selected by this contact's id; their entrustId values point at other
        // linker rows.
        param.getParams().put("linkerId",new Parameter("eq",linker.getId()));
        List<LinkerEntrustEntity> entrustList = entrustService.queryList(param);
        if(CollectionUtils.isNotEmpty(entrustList)){
            //查询委托方主数据
            List<Long> ids = entrustList.stream().map(x->x.getEntrustId()).collect(Collectors.toList());
            // Ids with no undeleted linker row are simply absent from the result.
            QueryWrapper<LinkerEntity> entrustWrapper = new QueryWrapper<>();
            // These ids go through the same undeleted filters as the first query.
            entrustWrapper.in("id",ids);
            entrustWrapper.eq("dr", BaseVO.DR_UNDELETE);
            entrustWrapper.eq("date_type",BaseVO.DR_UNDELETE);
            Collection<LinkerEntity> dataList = service.list(entrustWrapper);
            if(CollectionUtils.isNotEmpty(dataList)){
                // The contact's own row always stays first. For example, contact 5 with entrust
                // rows pointing at 7 and 9 gives [5, 7, 9], and the database decides whether 7 or
                // 9 comes first.
                result.addAll(dataList);
            }
        }

        return CommonResponse.success("查询成功",BeanMapper.mapList(result, LinkerVO.class));

    }

    /**
     * 通过ids查询联系人信息
     *
     * @return
     */
    @PostMapping("/queryLinkerByIds")
    CommonResponse<List<LinkerVO>> queryLinkerByIds(
            @RequestBody List<Long> ids){
        QueryWrapper<LinkerEntity> queryWrapper = new QueryWrapper<>();
        // Rows are matched on id only, so contacts from any supplier or tenant can be returned.
        queryWrapper.in("id",ids);
        queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
        queryWrapper.eq("date_type",BaseVO.DR_UNDELETE);

        List<LinkerEntity> list = service.list(queryWrapper);
        if(CollectionUtils.isEmpty(list)){
            // Unlike the supplier-id lookup below, an empty match here is reported as an error.
            return CommonResponse.error("查询失败，没有匹配的联系人信息");
        }
        return CommonResponse.success("查询成功！",BeanMapper.mapList(list, LinkerVO.class));
    }

    /**
     * 通过供应商id查询联系人信息
     *
     * @return
     */
    @GetMapping("/getListBySupplierId")
    CommonResponse<List<LinkerVO>>  getListBySupplierId(
            @RequestParam("supplierId") Long supplierId){

        QueryWrapper<LinkerEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("supplier_id",supplierId);
        queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
        queryWrapper.eq("date_type",BaseVO.DR_UNDELETE);

        List<LinkerEntity> list = service.list(queryWrapper);
        if(CollectionUtils.isEmpty(list)){
            // No contacts for the supplier gives success with an empty list, so callers never
            // receive null data from this endpoint.
            return CommonResponse.success(new ArrayList<>());
        }
        return CommonResponse.success(BeanMapper.mapList(list, LinkerVO.class));
    }

}
