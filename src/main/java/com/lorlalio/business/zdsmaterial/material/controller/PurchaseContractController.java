/*
 * Serves HTTP endpoints for purchase contracts: save or update, detail lookup, batch delete, a
 * paged list and an Excel export of contracts, a reference lookup used to pick contracts, and
 * Excel import and template download for contract detail lines. Reads and writes go through
 * IPurchaseContractService, and entities are mapped to VOs with BeanMapper before being wrapped in
 * CommonResponse. New contracts get their codes either from billCodeApi under two bill types or,
 * for supplementary contracts, from the main contract's code plus a running count. Tenant and
 * organization filters come from InvocationInfoProxy, so the endpoints rely on that context being
 * set for the request.
 */
package com.lorlalio.business.zdsmaterial.material.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.material.bean.PurchaseContractEntity;
import com.lorlalio.business.zdsmaterial.material.service.IPurchaseContractService;
import com.lorlalio.business.zdsmaterial.material.vo.PurchaseContractDetailVO;
import com.lorlalio.business.zdsmaterial.material.vo.PurchaseContractVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 *   前端控制器
 */
@Controller
@RequestMapping("purchaseContract")
public class PurchaseContractController implements Serializable  {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Generates both the bill code and the contract code for new contracts that are not
     * supplementary.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Supplies the child organizations of the current org, whose ids limit the rows returned by
     * queryList and excelExport.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Bill type sent to billCodeApi to obtain the document's bill code.
     */
    private static final String BILL_CODE = "PURCHASE_CONTRACT";

    /**
     * Bill type sent to billCodeApi to obtain the separate contract code.
     */
    private static final String BILL_CODE_TWO = "PURCHASE_CONTRACT_TWO";

    /**
     * Persistence for PurchaseContractEntity; every data endpoint below reads or writes through
     * it.
     */
    @Autowired
    private IPurchaseContractService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存或更新数据
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<PurchaseContractVO> saveOrUpdate(@RequestBody PurchaseContractVO saveOrUpdateVO) {
        // Copies the request into a new entity. A null or zero id marks a new record, and only new
        // records get codes generated, so an update keeps whatever codes the request carries.
        PurchaseContractEntity entity = BeanMapper.map(saveOrUpdateVO, PurchaseContractEntity.class);
        if (entity.getId() == null || entity.getId() == 0) {
            // Contract type "2" is a supplementary contract, numbered from its main contract
            // instead of through the bill code service.
            if ("2".equals(entity.getContractType())) {
                //补充合同，不需要按单据类型编码
                int num = 1;
                // Counts the contracts that already point to the same main contract, to get the
                // next suffix.
                QueryWrapper qw = new QueryWrapper();
                qw.eq("main_contract_id", entity.getMainContractId());
                List<PurchaseContractEntity> mainContractList = service.list(qw);
                if (CollectionUtils.isNotEmpty(mainContractList) && mainContractList.size() > 0) {
                    num += mainContractList.size();
                }
                // Example: main code C001 with two existing supplements gives num 3, so the bill
                // code and the contract code both become C001-FJ3. With none, num stays 1 and
                // gives C001-FJ1.
                entity.setBillCode(entity.getMainContractCode() + "-FJ" + num);
                entity.setContractCode(entity.getMainContractCode() + "-FJ" + num);
            } else {
                // Builds a code request for the current tenant from the VO. A failed response
                // throws BusinessException before anything is saved.
                BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                if (!billCode.isSuccess()) {
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                entity.setBillCode(billCode.getData());
                //合同编码
                BillCodeParam billCodeParamTwo = BillCodeParam.build(BILL_CODE_TWO, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
                // A second call under the other bill type yields the contract code, kept apart
                // from the bill code.
                CommonResponse<String> billCodeTwo = billCodeApi.generateBillCode(billCodeParamTwo);
                if (!billCodeTwo.isSuccess()) {
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                entity.setContractCode(billCodeTwo.getData());
            }
        }
        // The entity, now carrying any generated codes, is saved and then mapped back, so the
        // response shows the codes assigned here.
        service.saveOrUpdate(entity, false);
        PurchaseContractVO vo = BeanMapper.map(entity, PurchaseContractVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情数据
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PurchaseContractVO> queryDetail(Long id) {
        // Looks the record up by primary key and maps it to a VO unchanged.
        PurchaseContractEntity entity = service.selectById(id);
        PurchaseContractVO vo = BeanMapper.map(entity, PurchaseContractVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除数据
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<PurchaseContractVO> vos) {
        if(ListUtil.isNotEmpty(vos)){
            for(PurchaseContractVO vo : vos){
            }
        }

        // Only the ids of the posted VOs are used; they are removed in one service call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 列表查询
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PurchaseContractVO>> queryList(@RequestBody QueryParam param) {
        // Appends these field names in place to the fuzzy field list the client sent, so
        // getFuzzyFields must return a modifiable list.
        List<String> fuzzyFields=param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("belongOrgName");
        fuzzyFields.add("materialCategoryName");
        fuzzyFields.add("mainBrandName");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("supplierManagerName");
        fuzzyFields.add("supplierManagerPhone");
        fuzzyFields.add("mainContractCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("contractPartyAName");

        // Restricts rows to the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
        // Fetches the children of the current org and keeps their ids, then limits rows to orgId
        // in that list. The cast expects the API data to be a list of BaseVO subtypes.
        List<Long> orgIdList = ((List<? extends BaseVO>) iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()).stream().map(BaseVO::getId).collect(Collectors.toList());
        param.getParams().put("orgId", new Parameter("in", orgIdList));
        IPage<PurchaseContractEntity> page = service.queryPage(param, false);
        // Copies current page, size and total from the entity page into a new VO page, then fills
        // its records with mapped VOs.
        IPage<PurchaseContractVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PurchaseContractVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps an RPC response. When isMustSuc is true and the call failed, throws
     * BusinessException with errMsg, or a generic message if errMsg is blank. Otherwise returns
     * the data, even from a failed call when isMustSuc is false.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(new CharSequence[]{errMsg}) ? errMsg : "调用Rpc服务失败");
        } else {
            return resp.getData();
        }
    }

    /**
     * 导出
     * @param param
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        // Uses the same fuzzy fields and org scope as queryList, so the export follows the list's
        // search.
        List<String> fuzzyFields=param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("belongOrgName");
        fuzzyFields.add("materialCategoryName");
        fuzzyFields.add("mainBrandName");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("supplierManagerName");
        fuzzyFields.add("supplierManagerPhone");
        fuzzyFields.add("mainContractCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("contractPartyAName");
        param.getParams().put("tenant_id", new Parameter("eq",InvocationInfoProxy.getTenantid()));
        // Resets paging to index 1 with size -1 before the unpaged queryList call.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<Long> orgIdList = ((List<? extends BaseVO>) iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()).stream().map(BaseVO::getId).collect(Collectors.toList());
        param.getParams().put("orgId", new Parameter("in", orgIdList));
        List<PurchaseContractEntity> list = service.queryList(param);
        // The rows go under the key "records" for the PurchaseContract-export.xlsx template, and
        // ExcelExport writes the file into the response.
        Map<String, Object> beans = new HashMap<>();
        beans.put("records",list);
        ExcelExport.getInstance().export("PurchaseContract-export.xlsx",beans,response);
    }

    /**
     * 参照采购合同
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @RequestMapping(value = "/refPurchaseContractData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PurchaseContractVO>> refPurchaseContractData(@RequestParam Integer pageNumber,
                                                                   @RequestParam Integer pageSize,
                                                                   String condition, String searchObject, String searchText){
        // Builds the query from scratch instead of from a request body, so only the paging, search
        // and filters set here apply.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        // 生效状态为启用
        param.getParams().put("enableStatus",new Parameter("eq",1));
        // 单据状态过滤
        param.getParams().put("billState",new Parameter("in","1,3"));
        // condition is an optional JSON string, and only its priceType key is read, as a string
        // equality filter. For example, {"priceType":2} adds priceType eq "2".
        if(StringUtils.isNotEmpty(condition)){
            JSONObject _con = JSONObject.parseObject(condition);
            if(_con.containsKey("priceType")){
                param.getParams().put("priceType",new Parameter("eq",String.valueOf(_con.get("priceType"))));
            }
        }
        // Mapped to a VO page the same way as in queryList.
        IPage<PurchaseContractEntity> page = service.queryPage(param, false);
        IPage<PurchaseContractVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PurchaseContractVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * Reads an uploaded Excel of contract detail lines, checks each row against a 15-column
     * layout, and returns the rows split into successList and errorList with their counts. Nothing
     * is saved here. Each row gets a fresh id and source type 1, and a row with problems carries
     * all of its messages in errorMsg.
     */
    @PostMapping("/excelImportDetail")
    @ResponseBody
    public CommonResponse<JSONObject> excelImportDetail(HttpServletRequest request) {
        // The cast requires a multipart request; any other request fails with ClassCastException.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        // Checks each uploaded file's extension, and the first one that is not xls or xlsx ends
        // the loop and rejects the request. After the loop, mf holds the last file seen, and only
        // that file is read.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            // 上传文件
            mf = entity.getValue();
            // 文件原名称
            String originalFileName = mf.getOriginalFilename();
            // 文件后缀
            String extName = null;
            // Replaces slashes, pipes, colons, wildcards, quotes, angle brackets and control
            // characters with underscores before the extension is taken.
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            // The result is compared with equals against the lowercase strings xls and xlsx.
            extName = FileUtils.getFileExt(originalFileName, false);
            // .xls(excel 2003)  .xlsx(excel 2007)
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }
        if (isFailed) {
            return CommonResponse.error("文件格式不合法");
        }
        List<PurchaseContractDetailVO> successList = new ArrayList<>();
        List<PurchaseContractDetailVO> errorList =new ArrayList<>();
        // Each inner list holds one row's cell texts.
        List<List<String>> result = ExcelReader.readExcel(mf);
        if (result != null && result.size() > 0) {
            // A file with more than 10000 rows is rejected as a whole, asking the user to upload
            // it in batches.
            if (result.size() > 10000) {
                return CommonResponse.error("分类数据超过10000条，请分批上传！");
            } else {
                // Only the first row's width is checked; it must be exactly 15 columns to match
                // the template, and every row is then read by index 0 to 14.
                if(result.get(0).size()!= 15){
                    throw new BusinessException("请按照导入模板导入数据");
                }
                PurchaseContractDetailVO vo = null;
                // Every row from index 0 is checked, and each one ends up in exactly one of the
                // two lists.
                for (int i = 0; i < result.size(); i++) {
                    List<String> datas = result.get(i);

                    StringBuilder errorMessage = new StringBuilder();

                    // A new VO per row with a generated id, so rows can be told apart in the
                    // response before any save.
                    vo = new PurchaseContractDetailVO();

                    vo.setSourceType(1);
                    vo.setId(IdWorker.getId());

                    // Columns 0 to 7 are required. Each blank one appends a bracketed message, and
                    // the messages add up, so one row can report several problems.
                    if(StringUtils.isBlank(datas.get(0))){
                        errorMessage.append("[物资分类不能为空]");
                    }
                    if(StringUtils.isBlank(datas.get(1))){
                        errorMessage.append("[物资名称不能为空]");
                    }
                    if(StringUtils.isBlank(datas.get(2))){
                        errorMessage.append("[物资编码不能为空]");
                    }
                    if(StringUtils.isBlank(datas.get(3))){
                        errorMessage.append("[规格型号不能为空]");
                    }
                    if(StringUtils.isBlank(datas.get(4))){
                        errorMessage.append("[计量单位不能为空]");
                    }
                    if(StringUtils.isBlank(datas.get(5))){
                        errorMessage.append("[采购数量不能为空]");
                    }
                    if(StringUtils.isBlank(datas.get(6))){
                        errorMessage.append("[采购单价不能为空]");
                    }
                    if(StringUtils.isBlank(datas.get(7))){
                        errorMessage.append("[采购单价（含税）]");
                    }

                    // Text columns are copied even when the row has errors, so error rows come
                    // back with what the user entered.
                    vo.setMaterialTypeName(datas.get(0));
                    vo.setMaterialName(datas.get(1));
                    vo.setMaterialCode(datas.get(2));
                    vo.setPropertyValue(datas.get(3));
                    vo.setDetailUnitName(datas.get(4));

                    // Numeric cells are parsed with BigDecimal. "12.50" is stored as 12.50, while
                    // "12a" appends an error and leaves the field unset. A blank cell appends a
                    // required-field message on top of the one from the check above.
                    if(StringUtils.isNotBlank(datas.get(5))){
                        try{
                            vo.setPurNum(new BigDecimal(datas.get(5)));
                        }catch (Exception e){
                            errorMessage.append("[采购数量必须为数值类型]");
                        }
                    }else{
                        errorMessage.append("[采购数量为必填项]");
                    }

                    if(StringUtils.isNotBlank(datas.get(6))){
                        try{
                            vo.setDetailPrice(new BigDecimal(datas.get(6)));
                        }catch (Exception e){
                            errorMessage.append("[采购单价必须为数值类型]");
                        }
                    }else{
                        errorMessage.append("[采购单价为必填项]");
                    }

                    if(StringUtils.isNotBlank(datas.get(7))){
                        try{
                            vo.setDetailTaxPrice(new BigDecimal(datas.get(7)));
                        }catch (Exception e){
                            errorMessage.append("[采购单价（含税）为必须为数字]");
                        }
                    }else{
                        errorMessage.append("[采购单价（含税）为必填项]");
                    }

                    // Columns 8 and 9, tax rate and planned quantity, follow the same
                    // parse-or-error pattern and are required.
                    if(StringUtils.isNotBlank(datas.get(8))){
                        try{
                            vo.setDetailTaxRate(new BigDecimal(datas.get(8)));
                        }catch (Exception e){
                            errorMessage.append("[税率为必须为数字]");
                        }
                    }else{
                        errorMessage.append("[税率为必填项]");
                    }

                    if(StringUtils.isNotBlank(datas.get(9))){
                        try{
                            vo.setPlanNum(new BigDecimal(datas.get(9)));
                        }catch (Exception e){
                            errorMessage.append("[计划量为必须为数字]");
                        }
                    }else{
                        errorMessage.append("[计划量为必填项]");
                    }

                    // Column 10, the brand, is optional and copied as it is.
                    vo.setBrandName(datas.get(10));

                    // Columns 11 to 13 are required and must parse as numbers, using the same
                    // pattern.
                    if(StringUtils.isNotBlank(datas.get(11))){
                        try{
                            vo.setDetailTaxPrice(new BigDecimal(datas.get(11)));
                        }catch (Exception e){
                            errorMessage.append("[总价为必须为数字]");
                        }
                    }else{
                        errorMessage.append("[总价为必填项]");
                    }

                    if(StringUtils.isNotBlank(datas.get(12))){
                        try{
                            vo.setDetailTaxPrice(new BigDecimal(datas.get(12)));
                        }catch (Exception e){
                            errorMessage.append("[总价（含税）为必须为数字]");
                        }
                    }else{
                        errorMessage.append("[总价（含税）为必填项]");
                    }

                    if(StringUtils.isNotBlank(datas.get(13))){
                        try{
                            vo.setDetailTaxPrice(new BigDecimal(datas.get(13)));
                        }catch (Exception e){
                            errorMessage.append("[税额为必须为数字]");
                        }
                    }else{
                        errorMessage.append("[税额为必填项]");
                    }
                    // Column 14, the remark, is copied without checks.
                    vo.setDetailRemark(datas.get(14));

                    // Any collected message sends the row to errorList with that text in errorMsg;
                    // otherwise the row goes to successList.
                    if(StringUtils.isNotBlank(errorMessage)){
                        vo.setErrorMsg(String.valueOf(errorMessage));
                        errorList.add(vo);
                    }else{
                        successList.add(vo);
                    }
                }
            }
        }
        // Returns both lists and their sizes. When the file has no rows, the lists are empty and
        // the counts are zero.
        JSONObject json = new JSONObject();
        json.put("successList", successList);
        json.put("successNum", successList.size());
        json.put("errorList", errorList);
        json.put("errorNum", errorList.size());
        return CommonResponse.success(json);
    }
    /**
     * Sends the contract detail import template as a download, passing the workbook name and a
     * display title to ImportTemplate after the response is set up.
     */
    @RequestMapping(value = "/excelExportDetail", method = RequestMethod.POST)
    @ResponseBody
    public void excelExportDetail(HttpServletRequest request, HttpServletResponse response){
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request, "PurchaseContractDetail-import.xlsx", "采购合同清单导入模板");
    }
}
