/*
 * Serves HTTP endpoints under supplierException for supplier exception bills: save or update,
 * detail, batch delete, a paged list and a paged reference lookup. Saving maps the request VO to
 * an entity and assigns a bill number from the bill-code service when the id is null or zero. It
 * refuses the save when the supplier already has another bill in state 0, 2, 4, 5 or 6. Otherwise
 * it sets riskLevel and inStore from disposeType, persists through the service and returns the
 * saved entity as a VO. Both list endpoints restrict results to the current tenant and copy page
 * metadata onto a page of VOs.
 */
package com.lorlalio.business.suppliercn15.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.suppliercn15.bean.SupplierExceptionEntity;
import com.lorlalio.business.suppliercn15.service.ISupplierExceptionService;
import com.lorlalio.business.suppliercn15.vo.SupplierExceptionVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("supplierException")
public class SupplierExceptionController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * The rule key sent, with the current tenant id and the request VO, in each BillCodeParam
     * built for a new bill.
     */
    private static final String BILL_CODE = "CN_15SUPPLIER_EXCEPTION_CODE";//单据编码

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private ISupplierExceptionService service;

    /**
     * 保存或修改单据
     *
     * @param saveOrUpdateVO 实体对象VO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SupplierExceptionVO> saveOrUpdate(@RequestBody SupplierExceptionVO saveOrUpdateVO) {
        SupplierExceptionEntity entity = BeanMapper.map(saveOrUpdateVO, SupplierExceptionEntity.class);
        //单据编号，生成流水号
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = this.billCodeApi.generateBillCode(billCodeParam);
            // If number generation fails, nothing is checked or saved and the caller gets an error
            // response.
            if (!billCode.isSuccess()) {
                return CommonResponse.error("单据编号生成失败！");
            } else {
                entity.setBillCode(billCode.getData());
            }
        }

        //校验供应商是否存在未生效的异常处置单
        QueryParam param = new QueryParam();
        // Excludes the bill being saved, so an update is not counted as a conflict with itself.
        param.getParams().put("id", new Parameter("ne", entity.getId()));
        param.getParams().put("supplierId", new Parameter("eq", entity.getSupplierId()));
        // States 0, 2, 4, 5 and 6 count as not yet effective, so a supplier may hold at most one
        // bill in these states.
        param.getParams().put("billState", new Parameter("in", Arrays.asList(new String[]{"0", "2", "4", "5", "6"})));
        List<SupplierExceptionEntity> list = service.queryList(param, false);
        if (CollectionUtils.isNotEmpty(list)) {
            // Only the first match's bill number is reported. Which match comes first depends on
            // the order the service query returns.
            return CommonResponse.error("该供应商已存在未生效的异常处置单，单据编号：【" + list.get(0).getBillCode() + "】！");
        }
        //风险等级字段值，1、选择“预警”、“通知”，进入风险库，选中风险级别为“较高”；
        String disposeType = saveOrUpdateVO.getDisposeType();
        // Worked cases: "alert" gives riskLevel "high" and inStore true. "blackList" gives "none"
        // and false. Null or any unlisted value gives "none" and true.
        if ("alert".equals(disposeType) || "notification".equals(disposeType)) {
            entity.setRiskLevel("high");
        } else {
            entity.setRiskLevel("none");
        }
        //2、选择“暂停交易”“取消正式供应商”“黑名单”，入库标识为否；选择其他处置类型，入库标识为是
        if ("pauseTrans".equals(disposeType) || "rmFromNormalSupplier".equals(disposeType) || "blackList".equals(disposeType)) {
            entity.setInStore(false);
        } else {
            entity.setInStore(true);
        }

        // The entity now carries billCode, riskLevel and inStore, so mapping it back lets the
        // response show the derived values.
        service.saveOrUpdate(entity, false);
        SupplierExceptionVO vo = BeanMapper.map(entity, SupplierExceptionVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情数据
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SupplierExceptionVO> queryDetail(Long id) {

        // Returns success without checking what selectById found.
        SupplierExceptionEntity entity = service.selectById(id);
        SupplierExceptionVO vo = BeanMapper.map(entity, SupplierExceptionVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SupplierExceptionVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
        }
        // Only the id of each posted VO is used, and all the ids are removed in one service call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表数据
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SupplierExceptionVO>> queryList(@RequestBody QueryParam param) {
        // Adds fuzzy matching on three fields. The tenantId put replaces any tenantId entry the
        // client sent, so results stay within the caller's tenant.
        param.getFuzzyFields().add("billCode");
        param.getFuzzyFields().add("supplierName");
        param.getFuzzyFields().add("socialCreditCode");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<SupplierExceptionEntity> page = service.queryPage(param, false);
        // Copies the current page, size and total into a new Page of VOs, so the paging metadata
        // survives the conversion of the records to VOs.
        IPage<SupplierExceptionVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierExceptionVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }


    /**
     * 查询参照数据
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @RequestMapping(value = "/refSupplierExceptionData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SupplierExceptionVO>> refSupplierExceptionData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds the query only from request parameters. pageNumber is used as the page index as
        // given.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // The same tenant restriction as queryList, applied to the lookup query.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<SupplierExceptionEntity> page = service.queryPage(param, false);
        IPage<SupplierExceptionVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierExceptionVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
