/*
 * REST endpoints under "ledger" for surplus material ledger records, mostly passing data to the
 * ledger service and converting entities to VOs with BeanMapper. The list, idle-list and export
 * endpoints all add the same five fuzzy-match fields to the client's QueryParam before querying.
 * processState 0 is treated as idle and 1 as sold: saves default new rows to 0, the idle list
 * filters on 0, and the export labels both values. State adjustment reloads the stored rows and
 * changes only their state. The price total is read through OutStoreMapper instead of the ledger
 * service.
 */
package com.lorlalio.business.promaterial.ledger.controller;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.ledger.bean.SurplusMaterialLedger;
import com.lorlalio.business.promaterial.ledger.mapper.SurplusMaterialLedgerMapper;
import com.lorlalio.business.promaterial.ledger.service.ISurplusMaterialLedgerService;
import com.lorlalio.business.promaterial.ledger.vo.CountAmountVO;
import com.lorlalio.business.promaterial.ledger.vo.SurplusMaterialLedgerVO;
import com.lorlalio.business.promaterial.out.mapper.OutStoreMapper;
import com.lorlalio.business.promaterial.utils.DateUtils;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("ledger")
@Api(value = "剩余物资总账表", tags = "剩余物资台账表")
public class SurplusMaterialLedgerController {

    @Autowired
    private ISurplusMaterialLedgerService service;

    @Autowired
    private SurplusMaterialLedgerMapper surplusMaterialLedgerMapper;

    @Autowired
    private OutStoreMapper outStoreMapper;

    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SurplusMaterialLedgerVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", value = "", required = true) @RequestBody SurplusMaterialLedgerVO saveOrUpdateVO) {
        SurplusMaterialLedger entity = BeanMapper.map(saveOrUpdateVO, SurplusMaterialLedger.class);
        // Applies only to new rows (id null or 0). processState defaults to 0, the value
        // queryIdleList treats as idle, and createDate is stamped with today as yyyy-MM-dd.
        // Updates keep whatever state and date the client sent.
        if (entity.getId() == null || entity.getId().longValue() == 0l) {
            if (Objects.isNull(entity.getProcessState())) {
                entity.setProcessState(0);
            }
            entity.setCreateDate(DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
        }
        service.saveOrUpdate(entity);
        SurplusMaterialLedgerVO vo = BeanMapper.map(entity, SurplusMaterialLedgerVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @ApiOperation(value = "查询剩余物资台账列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SurplusMaterialLedgerVO>> queryList(@RequestBody QueryParam param) {
        // Names are appended to the client's own list, so fields the client sent still apply; a
        // name the client already sent appears twice.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectName");
        fuzzyFields.add("materialName");
        fuzzyFields.add("originalUnit");
        fuzzyFields.add("materialAddress");
        fuzzyFields.add("contact");
        // LinkedHashMap.put adds a new key at the end, so the client's sort keys come first and id
        // desc breaks ties. If the client already sent "id", its direction is replaced with desc
        // in its original position.
        LinkedHashMap<String, String> orderMap = param.getOrderMap();
        orderMap.put("id", "desc");
        param.setOrderMap(orderMap);
        IPage<SurplusMaterialLedger> page = service.queryPage(param, false);
        // A new page is built from the source's current page, size and total so the paging
        // metadata survives when the records are converted to VOs.
        IPage<SurplusMaterialLedgerVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<SurplusMaterialLedgerVO> surplusMaterialLedgerVOList = BeanMapper.mapList(page.getRecords(), SurplusMaterialLedgerVO.class);
        pageData.setRecords(surplusMaterialLedgerVOList);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @ApiOperation(value = "查询闲置剩余物资台账列表")
    @RequestMapping(value = "/queryIdleList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SurplusMaterialLedgerVO>> queryIdleList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectName");
        fuzzyFields.add("materialName");
        fuzzyFields.add("originalUnit");
        fuzzyFields.add("materialAddress");
        fuzzyFields.add("contact");
        // Forces processState = 0, replacing any processState filter the client sent under the
        // same key. Unlike queryList, no id ordering is added here.
        param.getParams().put("processState", new Parameter("eq", 0));
        IPage<SurplusMaterialLedger> page = service.queryPage(param, false);
        IPage<SurplusMaterialLedgerVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<SurplusMaterialLedgerVO> surplusMaterialLedgerVOList = BeanMapper.mapList(page.getRecords(), SurplusMaterialLedgerVO.class);
        pageData.setRecords(surplusMaterialLedgerVOList);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @ApiOperation(value = "随机查询100条")
    @RequestMapping("queryRand")
    @ResponseBody
    public CommonResponse<List<SurplusMaterialLedgerVO>> queryRand() {
        List<SurplusMaterialLedger> list = surplusMaterialLedgerMapper.selectRand100();
        List<SurplusMaterialLedgerVO> surplusMaterialLedgerVOList = BeanMapper.mapList(list, SurplusMaterialLedgerVO.class);
        return CommonResponse.success("查询列表数据成功！", surplusMaterialLedgerVOList);
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SurplusMaterialLedgerVO> vos) {

        // Only the id of each posted VO is read; all other fields are ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);

        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SurplusMaterialLedgerVO> queryDetail(@RequestParam Long id) {
        SurplusMaterialLedger entity = service.selectById(id);
        SurplusMaterialLedgerVO vo = BeanMapper.map(entity, SurplusMaterialLedgerVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @ApiOperation(value = "状态调整")
    @RequestMapping(value = "/stateAdjust", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> stateAdjust(@RequestBody List<SurplusMaterialLedgerVO> vos) {
        // Builds an id-to-state map from the request. Two VOs with the same id make toMap throw
        // IllegalStateException, and a null processState makes it throw NullPointerException, both
        // before anything is written.
        Map<Long, Integer> id2StateMap = vos.stream().collect(Collectors.toMap(BaseVO::getId, SurplusMaterialLedgerVO::getProcessState));
        // Rows are reloaded from the database so that only processState changes. Ids with no
        // stored row are absent from the result and silently skipped.
        List<SurplusMaterialLedger> surplusMaterialLedgers = service.getBaseMapper().selectBatchIds(vos.stream().map(BaseVO::getId).collect(Collectors.toSet()));
        for (SurplusMaterialLedger surplusMaterialLedger : surplusMaterialLedgers) {
            surplusMaterialLedger.setProcessState(id2StateMap.get(surplusMaterialLedger.getId()));
        }
        // The reloaded rows are written back whole, with their stored values plus the new state.
        service.saveOrUpdateBatch(surplusMaterialLedgers);
        return CommonResponse.success(true);
    }

    @RequestMapping(value = "/importUpload", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> importUpload(HttpServletRequest request) {
        return service.importUpload(request);
    }

    @RequestMapping("/importDownTemplate")
    @ResponseBody
    public void importDownTemplate(HttpServletRequest request, HttpServletResponse response) {
        // The response is prepared before the template file is streamed, and the download is named
        // with the Chinese template title.
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request, "surplus-material-ledger-import.xlsx", "剩余物资台账导入模板");
    }


    @RequestMapping(value = "/importDataSave", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<SurplusMaterialLedgerVO>> importDataSave(@RequestBody List<SurplusMaterialLedgerVO> importVos) {
        // An empty list is rejected before any mapping or database call.
        if (ListUtil.isEmpty(importVos)) {
            return CommonResponse.error("导入的数据为空！");
        }

        // Imported rows skip the defaults in saveOrUpdate, so processState and createDate are
        // stored exactly as imported. The response echoes the posted VOs, not the saved entities.
        List<SurplusMaterialLedger> surplusMaterialLedgerList = BeanMapper.mapList(importVos, SurplusMaterialLedger.class);
        service.saveOrUpdateBatch(surplusMaterialLedgerList);
        return CommonResponse.success(importVos);
    }

    @ApiOperation(value = "打印")
    @RequestMapping(value = "/print", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<JSONObject>> printDetail(@RequestParam("id") Long id) {
        // The print payload is a one-element list holding the record's properties as JSON under
        // the key "SurplusMaterialLedger".
        List<JSONObject> res = new ArrayList<>();
        SurplusMaterialLedger surplusMaterialLedger = service.selectById(id);
        JSONObject voJson = new JSONObject();
        JSONObject printData = new JSONObject();
        BeanUtil.copyProperties(surplusMaterialLedger, voJson);
        printData.put("SurplusMaterialLedger", voJson);
        res.add(printData);
        return CommonResponse.success(res);
    }

    @ApiOperation(value = "统计")
    @RequestMapping(value = "/count", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<CountAmountVO> count(String search, Integer processState, Date createStartTime, Date createEndTime) {
        CountAmountVO countAmountVO = new CountAmountVO();
        // Search text, state and creation date range go straight to
        // OutStoreMapper.countOriginalAmount. Only countOriginalPrice is filled on the result.
        countAmountVO.setCountOriginalPrice(outStoreMapper.countOriginalAmount(search, processState, createStartTime, createEndTime));
        return CommonResponse.success(countAmountVO);
    }

    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void surplusMaterialLedgerExcelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectName");
        fuzzyFields.add("materialName");
        fuzzyFields.add("originalUnit");
        fuzzyFields.add("materialAddress");
        fuzzyFields.add("contact");
        // Uses the same fuzzy fields as the list endpoints but an unpaged queryList and no added
        // id ordering.
        List<SurplusMaterialLedger> ledgerList = service.queryList(param);
        List<SurplusMaterialLedgerVO> list = BeanMapper.mapList(ledgerList, SurplusMaterialLedgerVO.class);
        for (SurplusMaterialLedgerVO vo : list) {
            // 0 becomes idle and 1 becomes sold. A null or any other state leaves processStateName
            // empty in the sheet.
            if (Objects.nonNull(vo.getProcessState())) {
                if (vo.getProcessState() == 0) {
                    vo.setProcessStateName("闲置");
                } else if (vo.getProcessState() == 1) {
                    vo.setProcessStateName("已售出");
                }
            }
        }
        // The export template reads its rows from the "records" key.
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
        ExcelExport.getInstance().export("surplus-material-ledger-export.xlsx", beans, response);
    }
}
