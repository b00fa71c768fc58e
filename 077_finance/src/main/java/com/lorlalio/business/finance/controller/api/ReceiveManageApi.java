/*
 * Serves receipt and payment statistics over HTTP under /api/receive/. Two endpoints hand off to
 * the receive service. The other two add up receipts against outgoing money, which covers
 * contract, sporadic and reimburse payments plus load reimbursements. They get these by querying
 * each service in turn with one QueryParam whose filters change between queries.
 * getAnnuallyCountData covers the current calendar year and returns raw totals.
 * getEachMonthCountData turns a type code into a project filter, takes ordered month keys from
 * getLast12Month and calls eachMonthData once per month; the tenant always comes from
 * InvocationInfoProxy for the current invocation.
 */
package com.lorlalio.business.finance.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.finance.bean.LoadReimburseEntity;
import com.lorlalio.business.finance.bean.PayContractEntity;
import com.lorlalio.business.finance.bean.PayReimburseEntity;
import com.lorlalio.business.finance.bean.PaySporadicEntity;
import com.lorlalio.business.finance.bean.ReceiveEntity;
import com.lorlalio.business.finance.service.ILoadReimburseService;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.business.finance.service.IPayReimburseService;
import com.lorlalio.business.finance.service.IPaySporadicService;
import com.lorlalio.business.finance.service.IReceiveService;
import com.lorlalio.business.finance.vo.SumReceiveVO;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/receive/")
public class ReceiveManageApi {

    private Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Each finance service below supplies one kind of bill to the totals, and projectApi turns a
     * type code into project ids for the monthly endpoint.
     */
    @Autowired
    private IReceiveService receiveService;
    @Autowired
    private IPayContractService contractService;
    @Autowired
    private IPaySporadicService paySporadicService;
    @Autowired
    private IPayReimburseService payReimburseService;
    @Autowired
    private ILoadReimburseService loadReimburseService;
    @Autowired
    private IProjectApi projectApi;

    /**
     * Any exception from the service is logged and turned into an error response, so the caller
     * gets a failure flag instead of an HTTP error.
     */
    @GetMapping("getSumReceiveVOList")
    public CommonResponse<SumReceiveVO> getSumReceiveVOList(@RequestParam(value = "contractId", required = true) Long contractId) {
        try {
            SumReceiveVO vo = receiveService.getSumReceiveVOList(contractId);
            return CommonResponse.success(vo);
        } catch (Exception e) {
            logger.error("系统异常：" + e.getMessage());
            e.printStackTrace();
            return CommonResponse.error("查询失败");
        }
    }
    /**
     * tenantId is read through toString, so a number or a numeric string both work, and a missing
     * tenantId throws before the service runs. projectIds is passed only when present, otherwise
     * null. The result map must hold an amt value that parses as a decimal, and with no try/catch
     * here any exception reaches the caller.
     */
    @PostMapping("countByProperties")
    public CommonResponse<BigDecimal> countByProperties(@RequestBody Map<String, Object> param) {
       Map<String, Object> result = receiveService.countRecAmt(Long.valueOf(param.get("tenantId").toString()),
               null!=param.get("projectIds")?(List)param.get("projectIds"):null,true);
        return CommonResponse.success(new BigDecimal(result.get("amt").toString()));
    }
    @PostMapping("getAnnuallyCountData")
    public CommonResponse<JSONObject> getAnnuallyCountData(@RequestBody List<Long> projectIds){
        QueryParam queryParam = new QueryParam();
        Calendar calendar = Calendar.getInstance();
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The tenant and billState filters stay in the map for all five queries below.
        queryParam.getParams().put("billState", new Parameter("in", "1,3"));
        // A null or empty list adds no project filter, so the totals cover every project of the
        // tenant.
        if(ListUtil.isNotEmpty(projectIds)){
            queryParam.getParams().put("projectId",new Parameter("in",projectIds));
        }
        // The range is built as a string from the current year, for a year Y it reads
        // "Y-01-01,Y-12-31".
        queryParam.getParams().put("confirmTime", new Parameter("between", calendar.get(Calendar.YEAR)+"-01-01," + calendar.get(Calendar.YEAR)+"-12-31"));
        // Receipts are queried before the two payment filters are added, so dependOnProject and
        // payStatus never narrow them.
        List<ReceiveEntity> receiveEntities = receiveService.queryList(queryParam, false);
        // Added to the same map, so the contract, sporadic and reimburse queries all share these
        // filters plus the confirmTime range.
        queryParam.getParams().put("dependOnProject", new Parameter("eq", "1"));
        queryParam.getParams().put("payStatus", new Parameter("eq", "2"));
        List<PayContractEntity> contractEntities = contractService.queryList(queryParam, false);
        List<PaySporadicEntity> paySporadicEntities = paySporadicService.queryList(queryParam, false);
        List<PayReimburseEntity> reimburseEntities = payReimburseService.queryList(queryParam, false);
        // Load reimbursements are dated by applyTime and not filtered on payStatus, but they still
        // keep dependOnProject, billState, tenant and project filters.
        queryParam.getParams().remove("confirmTime");
        queryParam.getParams().remove("payStatus");
        queryParam.getParams().put("applyTime", new Parameter("between", calendar.get(Calendar.YEAR)+"-01-01," + calendar.get(Calendar.YEAR)+"-12-31"));
        List<LoadReimburseEntity> loadReimburseEntities = loadReimburseService.queryList(queryParam, false);
        // Null amounts are skipped, and empty or null lists leave a total at 0.00.
        BigDecimal totalReceive = new BigDecimal("0.00");
        BigDecimal totalOut = new BigDecimal("0.00");
        if(ListUtil.isNotEmpty(receiveEntities)){
            for (ReceiveEntity entity:receiveEntities ){
                if(entity.getReceiveMny()!=null){
                    totalReceive=totalReceive.add(entity.getReceiveMny());
                }
            }
        }
        if(ListUtil.isNotEmpty(contractEntities)){
            for (PayContractEntity entity:contractEntities ){
                if(entity.getPayMny()!=null){
                    totalOut=totalOut.add(entity.getPayMny());
                }
            }
        }
        if(ListUtil.isNotEmpty(paySporadicEntities)){
            for (PaySporadicEntity entity:paySporadicEntities ){
                if(entity.getPayMny()!=null){
                    totalOut=totalOut.add(entity.getPayMny());
                }
            }
        }
        if(ListUtil.isNotEmpty(reimburseEntities)){
            for (PayReimburseEntity entity:reimburseEntities ){
                if(entity.getPayMny()!=null){
                    totalOut=totalOut.add(entity.getPayMny());
                }
            }
        }
        if(ListUtil.isNotEmpty(loadReimburseEntities)){
            for (LoadReimburseEntity entity:loadReimburseEntities ){
                if(entity.getReimburseMny()!=null){
                    totalOut=totalOut.add(entity.getReimburseMny());
                }
            }
        }
        JSONObject back=new JSONObject();
        back.put("totalReceive",totalReceive);
        back.put("totalOut",totalOut);
        return CommonResponse.success(back);

    }

    @GetMapping("getEachMonthCountData")
    public CommonResponse<List<List<String>>> getEachMonthCountData(@RequestParam Integer type){
        List<Long> projectIds = new ArrayList<>();
        // Type 1 keeps projectIds empty, which means no project filter; any other type is resolved
        // to project ids first.
        if(type!=1){
            CommonResponse<List<Long>> response = projectApi.getProjectIdsByProperties(type);
            if(response.isSuccess()){
                // With no matching projects, zero rows are returned without querying. Passing the
                // empty list on would drop the project filter in eachMonthData and count the whole
                // tenant instead.
                if(!ListUtil.isNotEmpty(response.getData())){
                    Map<String, JSONObject> last12Month = getLast12Month();
                    List<List<String>> data = new ArrayList<>();
                    for (Map.Entry<String, JSONObject> entry : last12Month.entrySet()) {
                        JSONObject v =  entry.getValue();
                        List<String> item = new ArrayList<>();
                        item.add(v.getString("name"));
                        item.add("0.00");
                        item.add("0.00");
                        data.add(item);
                    }
                    return CommonResponse.success(data);
                }else{
                    projectIds = response.getData();
                }
            }else{
                // A failed project lookup fails the whole request.
                return CommonResponse.error("查询失败");
            }

        }
        Map<String, JSONObject> last12Month = getLast12Month();
        // The lambda below needs an effectively final variable, and projectIds may have been
        // reassigned above.
        List<Long> finalProjectIds = projectIds;
        List<List<String>> data = new ArrayList<>();
        // LinkedHashMap iteration keeps the sorted month order, and each month costs one
        // eachMonthData call, so five queries per month and sixty in all.
        last12Month.forEach((key,v)->{
            List<BigDecimal> value = eachMonthData(key, finalProjectIds);
            // The figures are also stored on the month's JSONObject, but only the rows in data are
            // returned.
            v.put("value",value);
            List<String> item = new ArrayList<>();
            item.add(v.getString("name"));
            item.add(value.get(0).toString());
            item.add(value.get(1).toString());
            data.add(item);
        });
        return CommonResponse.success(data);

    }

    /**
     * Same filters and query order as getAnnuallyCountData, limited to one month given as a
     * "yyyy-MM" key. Returns a two-element list of receipts, then outgoing money, both divided by
     * 10000.
     */
    private List<BigDecimal> eachMonthData(String mon,List<Long> projectIds){
        List<BigDecimal> data = new ArrayList<>();
        QueryParam queryParam = new QueryParam();
        Calendar.getInstance();
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("billState", new Parameter("in", "1,3"));
        if(ListUtil.isNotEmpty(projectIds)){
            queryParam.getParams().put("projectId",new Parameter("in",projectIds));
        }
        // The upper bound is always day 31 whatever the month's length, so key "yyyy-02" gives
        // "yyyy-02-01,yyyy-02-31".
        queryParam.getParams().put("confirmTime", new Parameter("between", mon+"-01," + mon+"-31"));
        List<ReceiveEntity> receiveEntities = receiveService.queryList(queryParam, false);
        queryParam.getParams().put("dependOnProject", new Parameter("eq", "1"));
        queryParam.getParams().put("payStatus", new Parameter("eq", "2"));
        List<PayContractEntity> contractEntities = contractService.queryList(queryParam, false);
        List<PaySporadicEntity> paySporadicEntities = paySporadicService.queryList(queryParam, false);
        List<PayReimburseEntity> reimburseEntities = payReimburseService.queryList(queryParam, false);
        queryParam.getParams().remove("confirmTime");
        queryParam.getParams().remove("payStatus");
        queryParam.getParams().put("applyTime", new Parameter("between", mon+"-01," + mon+"-31"));
        List<LoadReimburseEntity> loadReimburseEntities = loadReimburseService.queryList(queryParam, false);
        BigDecimal totalReceive = new BigDecimal("0.00");
        BigDecimal totalOut = new BigDecimal("0.00");
        if(ListUtil.isNotEmpty(receiveEntities)){
            for (ReceiveEntity entity:receiveEntities ){
                if(entity.getReceiveMny()!=null){
                    totalReceive=totalReceive.add(entity.getReceiveMny());
                }
            }
        }
        if(ListUtil.isNotEmpty(contractEntities)){
            for (PayContractEntity entity:contractEntities ){
                if(entity.getPayMny()!=null){
                    totalOut=totalOut.add(entity.getPayMny());
                }
            }
        }
        if(ListUtil.isNotEmpty(paySporadicEntities)){
            for (PaySporadicEntity entity:paySporadicEntities ){
                if(entity.getPayMny()!=null){
                    totalOut=totalOut.add(entity.getPayMny());
                }
            }
        }
        if(ListUtil.isNotEmpty(reimburseEntities)){
            for (PayReimburseEntity entity:reimburseEntities ){
                if(entity.getPayMny()!=null){
                    totalOut=totalOut.add(entity.getPayMny());
                }
            }
        }
        if(ListUtil.isNotEmpty(loadReimburseEntities)){
            for (LoadReimburseEntity entity:loadReimburseEntities ){
                if(entity.getReimburseMny()!=null){
                    totalOut=totalOut.add(entity.getReimburseMny());
                }
            }
        }
        // Dividing by 10000 always gives an exact result, so divide without a rounding mode cannot
        // throw here. setScale then rounds half up, for example 123456.78 becomes 12.345678 and
        // then 12.35.
        totalReceive=totalReceive.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP);
        totalOut=totalOut.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP);
        data.add(totalReceive);
        data.add(totalOut);
        return data;
    }

    /**
     * 获取近12个月数据，按年月升序排列
     **/
    private static Map<String, JSONObject> getLast12Month() {
        // Walks back from the current month, building for each month a "yyyy-MM" key and a
        // JSONObject holding a display name and a sec rank, then re-sorts the entries. The keys
        // are distinct, so the merge function in the collector never runs.
        Map<String, JSONObject> mon = new LinkedHashMap<>();
        Calendar cal = Calendar.getInstance();
        // Pinning the day to 1 keeps the month arithmetic below from rolling over into the next
        // month when today is the 29th to 31st.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 12; i++) {
            JSONObject jsonObject = new JSONObject();
            String key = cal.get(Calendar.YEAR) + "-";
            String name = cal.get(Calendar.YEAR)+"年";
            // The month is zero-padded so every key has the same width and string order matches
            // calendar order.
            if (cal.get(Calendar.MONTH) + 1 < 10) {
                key += "0" + (cal.get(Calendar.MONTH) + 1);
            } else {
                key += (cal.get(Calendar.MONTH) + 1);
            }
            // Only January's label carries the year, for example "Y年1月", and other months read
            // like "3月", so the chart shows where a year starts.
            if(cal.get(Calendar.MONTH)==0){
                name +=(cal.get(Calendar.MONTH) + 1)+"月";
            }else{
                name =(cal.get(Calendar.MONTH) + 1)+"月";
            }
            jsonObject.put("name",name);
            // sec runs from 12 for the current month down to 1 for the oldest.
            jsonObject.put("sec",12-i);
            System.out.println(key);
            System.out.println(jsonObject);
            mon.put(key, jsonObject);
            // Setting MONTH to -1 from January relies on the lenient Calendar rolling back to
            // December of the previous year.
            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1);
        }
        // Sorting by key turns the newest-first loop order into oldest-first. For a current month
        // of March in year Y, this yields (Y-1)-04 through Y-03.
        mon = mon.entrySet().stream().sorted(Map.Entry.comparingByKey())
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (oleValue, newValue) -> oleValue, LinkedHashMap::new));
        return mon;
    }
    /**
     * Prints the month labels from getLast12Month in their returned order.
     */
    public static void main(String[] args) {
        Map<String, JSONObject> last12Month = getLast12Month();
        List<String> item = new ArrayList<>();
        last12Month.forEach((key,v)->{
            v.put("value",v);
            item.add(v.getString("name"));
            System.out.println(v);
        });
        item.forEach(System.out::println);
    }
}
