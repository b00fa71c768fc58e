/*
 * Keeps one balance row for each combination of project, supplier, contract register ID and payee,
 * and updates it from payment-application events. takeEffect creates the row or raises its payable
 * and available amounts. abandonOrClose lowers both amounts, refusing to let the available amount
 * fall below the amount already occupied. writeOff moves an actual payment from available into
 * paid. Each of these three runs the same steps: check the contract flag against the contract
 * register ID, check the amount and the four keys, look up rows by the four keys, normalize null
 * amounts to zero, check that payable minus paid covers the available amount, then pass a newly
 * built entity to doSave. Validation failures come back as CommonResponse.error results rather
 * than exceptions, and dailyFinanceInfo simply hands a date string to the mapper.
 */
package com.lorlalio.business.financeintegration.PMPayApply.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.financeintegration.PMPayApply.bean.PMPayApplyEntity;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMPayApplyVO;
import com.lorlalio.business.financeintegration.ZzyjTradePayApply.mapper.ZzyjTradePayApplyMapper;
import com.lorlalio.business.financeintegration.ZzyjTradePayApply.service.IZzyjTradePayApplyService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean registered under the name PMPayApplyService and reached through
 * IZzyjTradePayApplyService. Its only fields are the injected mapper and the logger, so each call
 * works only from its parameter and the rows it reads.
 */
@Service("PMPayApplyService")
public class PMPayApplyServiceImpl extends BaseServiceImpl<ZzyjTradePayApplyMapper, PMPayApplyEntity> implements IZzyjTradePayApplyService {
    /**
     * Every database access in this class goes through this mapper: selectList for the four-key
     * lookup, insertData and updateData in doSave, and the dailyFinanceInfo query.
     */
    @Autowired
    private ZzyjTradePayApplyMapper pmPayApplyMapper;
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Adds curApplyMny to the row for the four keys, creating the row when none exists. Checks run
     * in this order: contract flag, then amount, then keys, and the first failure is returned.
     * Example: with no row and curApplyMny 50, it inserts payable 50, paid 0 and available 50. An
     * existing row with payable 100, paid 30 and available 70, plus curApplyMny 20, becomes
     * payable 120 and available 90.
     */
    @Override
    public CommonResponse<PMPayApplyVO> takeEffect(PMPayApplyVO paramVO) {
        logger.info("zzyj-financeintegration---PMPayApplyServiceImpl---takeEffect方法--begin，paramVO={}", paramVO);
        // 是否有合同标识 0-无合同 1-有合同
        Integer isContract = paramVO.getIsContract();
        // 本次申请金额
        BigDecimal curApplyMny = paramVO.getCurApplyMny();
        // 项目ID
        String projectId = paramVO.getProjectId();
        // 供应商ID
        String supplierId = paramVO.getSupplierId();
        // 合同登记ID
        String contractRegisterId = paramVO.getContractRegisterId();
        // 收款单位ID
        String payeeId = paramVO.getPayeeId();
        // 是否有合同标识是否对应：1-有合同 → 合同登记ID  0-无合同 → 的值为-1
        CommonResponse<PMPayApplyVO> isRightContractIdRes = isRightContractRegisterId(paramVO, isContract, contractRegisterId);
        // A non-null response means the flag and the contract register ID do not agree; it is
        // returned unchanged, before any query is run.
        if(isRightContractIdRes != null) return isRightContractIdRes;

        // 本次申请金额不能为空
        if(null == curApplyMny){
            logger.error("本次申请金额不能为空，推送财务中间库失败，paramVO-{}", paramVO.toString());
            return CommonResponse.error("本次申请金额不能为空，推送财务中间库失败，请检查数据！");
        }

        // 判断四个维度是否为空
        CommonResponse<PMPayApplyVO> checkRes = isNullDimensions(paramVO);
        // The helper returns null when all four keys are non-blank, so only a non-null result ends
        // the call here.
        if(checkRes != null) return checkRes;

        // 实例化要保存的实体类对象
        PMPayApplyEntity saveEntity = new PMPayApplyEntity();

        // 根据四个数据维度（项目ID、供应商ID、合同登记ID、收款方ID），查询当前组合是否已有数据
        List<PMPayApplyEntity> alreadyDataList = getByDataDimensions(paramVO);
        // An empty result is the only case that inserts. A new row starts with nothing paid and
        // the whole application amount available. Its create time is a "yyyy-MM-dd HH:mm:ss"
        // string from a fresh SimpleDateFormat, so no formatter instance is shared between calls.
        if(CollectionUtils.isEmpty(alreadyDataList)){
            // 不存在 => 新增

            // 4个维度信息赋值
            setDimensions(projectId,supplierId,contractRegisterId,payeeId,saveEntity);
            // 累计应支付金额、可支付金额 → 本次累计应付金额
            saveEntity.setTotalPayableMny(curApplyMny);
            // 已支付金额
            saveEntity.setTotalPaidMny(BigDecimal.ZERO);
            // 可支付金额
            saveEntity.setCanPayMny(curApplyMny);
            // 创建时间
            saveEntity.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            // 主键ID
            saveEntity.setId(String.valueOf(IdWorker.getId()));
            // 执行推送财务中间库，并返回结果
            CommonResponse<PMPayApplyVO> doSaveRes = doSave(saveEntity, "add");
            // PrettyFormat and WriteMapNullValue make the logged response show its null fields as
            // well, so an empty data part is still visible in the log.
            logger.info("zzyj-financeintegration---PMPayApplyServiceImpl---takeEffect方法--end，结果-{}",
                    JSONObject.toJSONString(doSaveRes, SerializerFeature.PrettyFormat,
                            SerializerFeature.WriteMapNullValue));
            return doSaveRes;
        }else if(alreadyDataList.size() > 1){
            // 超过一条数据，异常处理
            logger.error("根据数据维度（项目ID、供应商ID、合同登记ID、收款方ID）查询的数据有误，同一数据维度下只能有一条数据，查询到的数据已超过一条，推送财务中间库失败！查询结果-{}",
                    alreadyDataList.toString());
            // The four keys are expected to pick out at most one row; when several match, none is
            // chosen and nothing is written.
            return CommonResponse.error("根据数据维度（项目ID、供应商ID、合同登记ID、收款方ID）查询的数据有误，同一数据维度下只能有一条数据，查询到的数据已超过一条，推送财务中间库失败！");
        }else{
            // 1、已存在数据 => 生效
            // 2、查询结果正确 => 继续处理

            // 取出查询的对象
            PMPayApplyEntity alreadyData = alreadyDataList.get(0);
            // 累计应付金额
            BigDecimal alreadyDataTotalPayableMny = alreadyData.getTotalPayableMny();
            // Each null amount counts as zero, both in the local variable used for the arithmetic
            // and on the fetched row, so the query result printed by the error logs shows the
            // zeros that were used.
            if(alreadyDataTotalPayableMny == null){
                alreadyDataTotalPayableMny = BigDecimal.ZERO;
                alreadyData.setTotalPayableMny(BigDecimal.ZERO);
            }
            // 累计已付金额
            BigDecimal alreadyDataTotalPaidMny = alreadyData.getTotalPaidMny();
            if(alreadyDataTotalPaidMny == null){
                alreadyDataTotalPaidMny = BigDecimal.ZERO;
                alreadyData.setTotalPaidMny(BigDecimal.ZERO);
            }
            // 可支付金额
            BigDecimal alreadyDataCanPayMny = alreadyData.getCanPayMny();
            if(alreadyDataCanPayMny == null){
                alreadyDataCanPayMny = BigDecimal.ZERO;
                alreadyData.setCanPayMny(BigDecimal.ZERO);
            }

            // 可支付金额的数据质量检查
            BigDecimal subtract = alreadyDataTotalPayableMny.subtract(alreadyDataTotalPaidMny);
            // Consistency rule: payable minus paid must be at least the available amount. Example:
            // payable 100 and paid 30 leave 70, so an available amount of 80 is rejected, while 70
            // or 60 passes.
            if(subtract.compareTo(alreadyDataCanPayMny) < 0){
                logger.error("查询到的数据中，累计应付金额【" + alreadyDataTotalPayableMny + "】 - 累计已付金额【"
                        + alreadyDataTotalPaidMny + "】 < 可支付金额【" + alreadyDataCanPayMny + "】，推送财务中间库失败，paramVO-{}，查询结果-{}",
                        paramVO.toString(), alreadyDataList.toString());
                return CommonResponse.error("查询到的数据中，累计应付金额【" + alreadyDataTotalPayableMny + "】 - 累计已付金额【"
                        + alreadyDataTotalPaidMny + "】 < 可支付金额【" + alreadyDataCanPayMny + "】，推送财务中间库失败，请检查数据！");
            }

            // 本次累计应付金额 = 累计应付金额（已有）+本次申请金额
            saveEntity.setTotalPayableMny(alreadyDataTotalPayableMny.add(curApplyMny));
            // 更新可支付金额
            saveEntity.setCanPayMny(alreadyDataCanPayMny.add(curApplyMny));
            // 更新时间
            saveEntity.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

            // 4个维度信息赋值
            setDimensions(projectId,supplierId,contractRegisterId,payeeId,saveEntity);
            // 执行推送财务中间库，并返回结果
            CommonResponse<PMPayApplyVO> doSaveRes = doSave(saveEntity, "update");
            // The update entity carries no ID, no createTime and no totalPaidMny. Only the two
            // recomputed amounts, the update time and the four keys are set on it.
            logger.info("zzyj-financeintegration---PMPayApplyServiceImpl---takeEffect方法--end，结果-{}",
                    JSONObject.toJSONString(doSaveRes, SerializerFeature.PrettyFormat,
                            SerializerFeature.WriteMapNullValue));
            return doSaveRes;
        }
    }

    /**
     * Reverses part of an earlier application on an existing row and never creates one. Type 1
     * (abandon) subtracts curApplyMny and type 2 (close) subtracts curReleaseMny, each from both
     * the payable and the available amounts. Only the amount that matches the type is required;
     * the other may be null.
     */
    @Override
    public CommonResponse<PMPayApplyVO> abandonOrClose(PMPayApplyVO paramVO) {
        logger.info("zzyj-financeintegration---PMPayApplyServiceImpl---abandonOrClose方法--begin，paramVO={}", paramVO);
        // PM付款申请的类型标识（1-弃审、2-关闭）
        Integer type = paramVO.getType();
        // 是否有合同标识 0-无合同 1-有合同
        Integer isContract = paramVO.getIsContract();
        // 项目ID
        String projectId = paramVO.getProjectId();
        // 供应商ID
        String supplierId = paramVO.getSupplierId();
        // 合同登记ID
        String contractRegisterId = paramVO.getContractRegisterId();
        // 收款单位ID
        String payeeId = paramVO.getPayeeId();
        // 本次申请金额（只有弃审才传金额）
        BigDecimal curApplyMny = paramVO.getCurApplyMny();
        // 本次释放申请金额（只有关闭才传金额）
        BigDecimal curReleaseMny = paramVO.getCurReleaseMny();

        // 是否有合同标识是否对应：1-有合同 → 合同登记ID  0-无合同 → 的值为-1
        CommonResponse<PMPayApplyVO> isRightContractIdRes = isRightContractRegisterId(paramVO, isContract, contractRegisterId);
        if(isRightContractIdRes != null) return isRightContractIdRes;

        // PM付款申请的类型标识（1-弃审、2-关闭）不能为空
        if(null == type){
            // This null check must stay ahead of the type == 1 and type == 2 comparisons, because
            // unboxing a null Integer there would throw NullPointerException.
            logger.error("PM付款申请的类型标识（1-弃审、2-关闭）为空，推送财务中间库失败，paramVO-{}", paramVO.toString());
            return CommonResponse.error("PM付款申请的类型标识（1-弃审、2-关闭）不能为空，推送财务中间库失败！");
        }

        // PM付款申请的类型标识数据有误
        if(!(type == 1 || type == 2)){
            // Because any value other than 1 or 2 is rejected here, every later else branch can
            // treat "not 1" as close.
            logger.error("PM付款申请的类型标识（1-弃审、2-关闭）错误，推送财务中间库失败，paramVO-{}", paramVO.toString());
            return CommonResponse.error("PM付款申请的类型标识（1-弃审、2-关闭）错误，推送财务中间库失败！");
        }

        // 弃审
        if(type == 1){
            // Only the amount for the chosen type is checked: abandon never reads curReleaseMny
            // and close never reads curApplyMny.
            if(null == curApplyMny){
                logger.error("本次申请金额为空，paramVO-{}", paramVO.toString());
                return CommonResponse.error("本次申请金额为空，推送财务中间库失败，请检查数据！");
            }
        }else{
            // 关闭
            if(null == curReleaseMny){
                logger.error("本次释放申请金额为空，paramVO-{}", paramVO.toString());
                return CommonResponse.error("本次释放申请金额为空，推送财务中间库失败，请检查数据！");
            }
        }

        // 判断四个维度是否为空
        CommonResponse<PMPayApplyVO> checkRes = isNullDimensions(paramVO);
        if(checkRes != null) return checkRes;

        // 实例化要保存的实体类对象
        PMPayApplyEntity saveEntity = new PMPayApplyEntity();

        // 根据四个数据维度（项目ID、供应商ID、合同登记ID、收款方ID），查询当前组合是否已有数据
        List<PMPayApplyEntity> alreadyDataList = getByDataDimensions(paramVO);

        // 关闭或弃审，数据不存在，查询异常，数据未推送进来
        if(CollectionUtils.isEmpty(alreadyDataList)){
            // Abandon and close only adjust a row that already exists, so a key combination with
            // no row is refused instead of inserted.
            logger.error("根据数据维度（项目ID、供应商ID、合同登记ID、收款单位ID）未查询到数据，推送财务中间库失败，paramVO-{}，查询结果-{}",
                    paramVO.toString(), alreadyDataList.toString());
            return CommonResponse.error("根据数据维度（项目ID、供应商ID、合同登记ID、收款单位ID）未查询到数据，推送财务中间库失败！");
        }else if(alreadyDataList.size() > 1){
            // 超过一条数据，异常处理
            logger.error("根据数据维度（项目ID、供应商ID、合同登记ID、收款方ID）查询的数据有误，同一数据维度下只能有一条数据，查询到的数据已超过一条，推送财务中间库失败！，paramVO-{}，查询结果-{}",
                    paramVO.toString(), alreadyDataList.toString());
            return CommonResponse.error("根据数据维度（项目ID、供应商ID、合同登记ID、收款方ID）查询的数据有误，同一数据维度下只能有一条数据，查询到的数据已超过一条，" +
                    "推送财务中间库失败！");
        }else{
            // 查询结果正确 => 继续处理

            // 取出查询的对象
            PMPayApplyEntity alreadyData = alreadyDataList.get(0);
            // 累计应付金额
            BigDecimal alreadyDataTotalPayableMny = alreadyData.getTotalPayableMny();
            // As in takeEffect, null stored amounts count as zero for the checks and arithmetic
            // below.
            if(alreadyDataTotalPayableMny == null){
                alreadyDataTotalPayableMny = BigDecimal.ZERO;
                alreadyData.setTotalPayableMny(BigDecimal.ZERO);
            }
            // 累计已付金额
            BigDecimal alreadyDataTotalPaidMny = alreadyData.getTotalPaidMny();
            if(alreadyDataTotalPaidMny == null){
                alreadyDataTotalPaidMny = BigDecimal.ZERO;
                alreadyData.setTotalPaidMny(BigDecimal.ZERO);
            }
            // 可支付金额
            BigDecimal alreadyDataCanPayMny = alreadyData.getCanPayMny();
            if(alreadyDataCanPayMny == null){
                alreadyDataCanPayMny = BigDecimal.ZERO;
                alreadyData.setCanPayMny(BigDecimal.ZERO);
            }

            // 可支付金额的数据质量检查
            BigDecimal subtract = alreadyDataTotalPayableMny.subtract(alreadyDataTotalPaidMny);
            // The same consistency rule is applied before any subtraction: payable minus paid must
            // still cover the available amount.
            if(subtract.compareTo(alreadyDataCanPayMny) < 0){
                logger.error("查询到的数据中，累计应付金额【" + alreadyDataTotalPayableMny + "】 - 累计已付金额【"
                                + alreadyDataTotalPaidMny + "】 < 可支付金额【" + alreadyDataCanPayMny + "】，推送财务中间库失败，paramVO-{}，查询结果-{}",
                        paramVO.toString(), alreadyDataList.toString());
                return CommonResponse.error("查询到的数据中，累计应付金额【" + alreadyDataTotalPayableMny + "】 - 累计已付金额【"
                        + alreadyDataTotalPaidMny + "】 < 可支付金额【" + alreadyDataCanPayMny + "】，推送财务中间库失败，请检查数据！");
            }
            
            // 占用金额 = 已有数据的占用金额
            BigDecimal alreadyDataPayingMny = alreadyData.getPayingMny();
            // A null occupied amount counts as zero, so with nothing occupied the available amount
            // may drop to exactly zero.
            BigDecimal payingMny = BigDecimal.ZERO;
            if (null != alreadyDataPayingMny) {
                payingMny = alreadyDataPayingMny;
            }

            // 弃审
            if(type == 1){
                // 本次累计应付金额 = 累计应付金额（已有） - 本次申请金额
                // 1、可支付金额 - 本次申请金额 < 占用金额 不让弃审，报异常
                BigDecimal subtractCanPay = alreadyDataCanPayMny.subtract(curApplyMny);
                // First rule: what stays available must still cover the occupied amount. Example:
                // available 90, occupied 30 and curApplyMny 50 leave 40, which is at least 30 and
                // passes; curApplyMny 70 leaves 20 and is refused.
                if(subtractCanPay.compareTo(payingMny) < 0){
                    logger.error("可支付金额【" + alreadyDataCanPayMny + "】 - 本次付款申请金额【" + curApplyMny
                            + "】 < 占用金额【" + payingMny + "】，不允许弃审，推送财务中间库失败，paramVO-{}", paramVO.toString());
                    return CommonResponse.error("可支付金额【" + alreadyDataCanPayMny + "】 - 本次付款申请金额【"+ curApplyMny
                            + "】 < 占用金额【" + payingMny + "】，不允许弃审，推送财务中间库失败！");
                }

                // 2、累计应付 - 本次申请金额 < 0 , 异常
                BigDecimal subtractPayable = alreadyDataTotalPayableMny.subtract(curApplyMny);
                // Second rule: payable may not go negative. With payable 120 and curApplyMny 50,
                // the new payable is 70.
                if(subtractPayable.compareTo(BigDecimal.ZERO) < 0){
                    logger.error("累计应付金额【" + alreadyDataTotalPayableMny + "】 - 本次申请金额【" + curApplyMny
                            + "】 < 0，此差值不应小于0，数据有误，推送财务中间库失败，请检查数据，paramVO-{}", paramVO.toString());
                    return CommonResponse.error("累计应付金额【" + alreadyDataTotalPayableMny + "】 - 本次申请金额【" + curApplyMny
                            + "】 < 0，此差值不应小于0，数据有误，推送财务中间库失败，请检查数据！");
                }
                // The payable amount is set before the third check; if that check fails, the
                // method returns and this entity is dropped without being saved.
                saveEntity.setTotalPayableMny(subtractPayable); // 更新累计应付

                // 3、可支付金额 - 本次申请金额 < 0 , 异常
                if(subtractCanPay.compareTo(BigDecimal.ZERO) < 0){
                    logger.error("可支付金额【" + alreadyDataCanPayMny + "】 - 本次申请金额【" + curApplyMny
                            + "】 < 0，此差值不应小于0，数据有误，推送财务中间库失败，请检查数据，paramVO-{}", paramVO.toString());
                    return CommonResponse.error("可支付金额【" + alreadyDataCanPayMny + "】 - 本次申请金额【" + curApplyMny
                            + "】 < 0，此差值不应小于0，数据有误，推送财务中间库失败，请检查数据！");
                }
                saveEntity.setCanPayMny(subtractCanPay); // 更新可支付金额
            }else {
                // 关闭
                // 可支付金额 - 本次释放金额不能小于占用
                BigDecimal subtractRelease = alreadyDataCanPayMny.subtract(curReleaseMny);
                // Close applies the same three rules with curReleaseMny. Example: available 90,
                // occupied 30 and release 60 leave 30, which equals the occupied amount and
                // passes; a release of 61 leaves 29 and is refused.
                if(subtractRelease.compareTo(payingMny) < 0){
                    logger.error("可支付金额【" + alreadyDataCanPayMny + "】 - 本次释放申请金额【" + curReleaseMny
                            + "】 < 占用金额【" + payingMny + "】，不允许关闭，推送财务中间库失败，paramVO-{}", paramVO.toString());
                    return CommonResponse.error("可支付金额【" + alreadyDataCanPayMny + "】 - 本次释放申请金额【"+ curReleaseMny
                            + "】 < 占用金额【" + payingMny + "】，不允许关闭，推送财务中间库失败！");
                }

                // 累计应付 - 本次释放申请金额 < 0 , 异常
                BigDecimal subtractPayable = alreadyDataTotalPayableMny.subtract(curReleaseMny);
                if(subtractPayable.compareTo(BigDecimal.ZERO) < 0){
                    logger.error("累计应付金额【" + alreadyDataTotalPayableMny + "】 - 本次释放申请金额【" + curReleaseMny
                            + "】 < 0，此差值不应小于0，数据有误，推送财务中间库失败，请检查数据，paramVO-{}", paramVO.toString());
                    return CommonResponse.error("累计应付金额【" + alreadyDataTotalPayableMny + "】 - 本次释放申请金额【" + curReleaseMny
                            + "】 < 0，此差值不应小于0，数据有误，推送财务中间库失败，请检查数据！");
                }
                saveEntity.setTotalPayableMny(subtractPayable); // 更新累计应付

                // 可支付金额 - 本次释放申请金额 < 0 , 异常
                if(subtractRelease.compareTo(BigDecimal.ZERO) < 0){
                    logger.error("可支付金额【" + alreadyDataCanPayMny + "】 - 本次释放申请金额【" + curReleaseMny
                            + "】 < 0，此差值不应小于0，数据有误，推送财务中间库失败，请检查数据，paramVO-{}", paramVO.toString());
                    return CommonResponse.error("可支付金额【" + alreadyDataCanPayMny + "】 - 本次释放申请金额【" + curReleaseMny
                            + "】 < 0，此差值不应小于0，数据有误，推送财务中间库失败，请检查数据！");
                }
                saveEntity.setCanPayMny(subtractRelease); // 更新可支付金额
            }

            // 更新时间
            saveEntity.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

            // 4个维度信息赋值
            setDimensions(projectId,supplierId,contractRegisterId,payeeId,saveEntity);
            // 执行推送财务中间库，并返回结果
            CommonResponse<PMPayApplyVO> doSaveRes = doSave(saveEntity, "update");
            // Both types end in this one update. It sends the new payable and available amounts,
            // the update time and the four keys, while totalPaidMny stays unset on the entity.
            logger.info("zzyj-financeintegration---PMPayApplyServiceImpl---abandonOrClose方法--end，结果-{}",
                    JSONObject.toJSONString(doSaveRes, SerializerFeature.PrettyFormat,
                            SerializerFeature.WriteMapNullValue));
            return doSaveRes;
        }
    }

    /**
     * Records an actual payment against the existing row: payMnyActual is added to totalPaidMny
     * and taken from the available amount, and payable is left out of the update. Unlike the other
     * two operations, the keys are checked before the amount. Example: paid 30, available 70 and a
     * payment of 50 give paid 80 and available 20.
     */
    @Override
    public CommonResponse<PMPayApplyVO> writeOff(PMPayApplyVO paramVO) {
        logger.info("付款申请核销---writeOff方法--begin，paramVO-{}", JSONObject.toJSONString(paramVO));
        // 是否有合同标识 0-无合同 1-有合同
        Integer isContract = paramVO.getIsContract();
        // 实际支付金额
        BigDecimal payMnyActual = paramVO.getPayMnyActual();
        // 项目ID
        String projectId = paramVO.getProjectId();
        // 供应商ID
        String supplierId = paramVO.getSupplierId();
        // 合同登记ID
        String contractRegisterId = paramVO.getContractRegisterId();
        // 收款单位ID
        String payeeId = paramVO.getPayeeId();
        // 是否有合同标识是否对应：1-有合同 → 合同登记ID  0-无合同 → 的值为-1
        CommonResponse<PMPayApplyVO> isRightContractIdRes = isRightContractRegisterId(paramVO, isContract, contractRegisterId);
        if(isRightContractIdRes != null) return isRightContractIdRes;

        // 判断四个维度是否为空
        CommonResponse<PMPayApplyVO> checkRes = isNullDimensions(paramVO);
        if(checkRes != null) return checkRes;

        // 核销，实际支付金额不能为空
        if(null == payMnyActual){
            logger.error("实际支付金额为空，推送财务中间库失败，paramVO-{}", JSONObject.toJSONString(paramVO));
            return CommonResponse.error("实际支付金额不能为空，推送财务中间库失败！");
        }

        // 实例化要保存的实体类对象
        PMPayApplyEntity saveEntity = new PMPayApplyEntity();

        // 根据四个数据维度（项目ID、供应商ID、合同登记ID、收款方ID），查询当前组合是否已有数据
        List<PMPayApplyEntity> alreadyDataList = getByDataDimensions(paramVO);
        // 核销，数据不存在，查询异常，数据未推送进来
        if(CollectionUtils.isEmpty(alreadyDataList)){
            // A payment for a key combination that has no row is refused, never inserted.
            logger.error("根据数据维度（项目ID-{}、供应商ID-{}、合同登记ID-{}、收款单位ID-{}）未查询到数据，推送财务中间库失败，paramVO-{}，查询结果-{}",
                    paramVO.getProjectId(), paramVO.getSupplierId(), paramVO.getContractRegisterId(), paramVO.getPayeeId(),
                    JSONObject.toJSONString(paramVO), alreadyDataList.toString());
            return CommonResponse.error("根据数据维度（项目ID、供应商ID、合同登记ID、收款单位ID）未查询到数据，推送财务中间库失败！");
        }else if(alreadyDataList.size() > 1){
            // 超过一条数据，异常处理
            logger.error("根据数据维度（项目ID-{}、供应商ID-{}、合同登记ID-{}、收款方ID-{}）查询的数据有误，同一数据维度下只能有一条数据，" +
                            "查询到的数据已超过一条，推送财务中间库失败！，paramVO-{}，查询结果-{}",
                    paramVO.getProjectId(), paramVO.getSupplierId(), paramVO.getContractRegisterId(), paramVO.getPayeeId(),
                    JSONObject.toJSONString(paramVO), alreadyDataList.toString());
            return CommonResponse.error("根据数据维度（项目ID、供应商ID、合同登记ID、收款方ID）查询的数据有误，同一数据维度下只能有一条数据，查询到的数据已超过一条，" +
                    "推送财务中间库失败！");
        }else{
            // 查询结果正确 => 继续处理

            // 取出查询的对象
            PMPayApplyEntity alreadyData = alreadyDataList.get(0);
            // 累计应付金额
            BigDecimal alreadyDataTotalPayableMny = alreadyData.getTotalPayableMny();
            // Writing the zeros back onto alreadyData matters here. The zero-available check and
            // the subtraction further down read getCanPayMny() from the row again, not from the
            // local variable, and would throw NullPointerException on a null.
            if(alreadyDataTotalPayableMny == null){
                // 为空→置零
                alreadyDataTotalPayableMny = BigDecimal.ZERO;
                alreadyData.setTotalPayableMny(BigDecimal.ZERO);
            }
            // 累计已付金额
            BigDecimal alreadyDataTotalPaidMny = alreadyData.getTotalPaidMny();
            if(alreadyDataTotalPaidMny == null){
                // 为空→置零
                alreadyDataTotalPaidMny = BigDecimal.ZERO;
                alreadyData.setTotalPaidMny(BigDecimal.ZERO);
            }
            // 可支付金额
            BigDecimal alreadyDataCanPayMny = alreadyData.getCanPayMny();
            if(alreadyDataCanPayMny == null){
                // 为空→置零
                alreadyDataCanPayMny = BigDecimal.ZERO;
                alreadyData.setCanPayMny(BigDecimal.ZERO);
            }

            // 可支付金额的数据质量检查
            BigDecimal subtract = alreadyDataTotalPayableMny.subtract(alreadyDataTotalPaidMny);
            // Consistency rule as in the other operations: payable minus paid must be at least the
            // available amount, otherwise no payment is recorded.
            if(subtract.compareTo(alreadyDataCanPayMny) < 0){
                // 累计应付 - 累计已付 < 可支付，数据有问题 不允许做核销操作
                logger.error("查询到的数据中，累计应付金额【" + alreadyDataTotalPayableMny + "】 - 累计已付金额【"
                                + alreadyDataTotalPaidMny + "】 < 可支付金额【" + alreadyDataCanPayMny + "】，推送财务中间库失败，paramVO-{}，查询结果-{}",
                        paramVO.toString(), alreadyDataList.toString());
                return CommonResponse.error("查询到的数据中，累计应付金额【" + alreadyDataTotalPayableMny + "】 - 累计已付金额【"
                        + alreadyDataTotalPaidMny + "】 < 可支付金额【" + alreadyDataCanPayMny + "】，推送财务中间库失败，请检查数据！");
            }

            // 可支付金额<=0时记录错误日志
            if (alreadyData.getCanPayMny().compareTo(BigDecimal.ZERO) <= 0) {
                // An available amount of zero or less refuses any further payment. This includes a
                // row whose null available amount was turned into zero above.
                logger.error("付款结果-【{}】处理失败，当前数据[database-{}]剩余可支付金额为0, 不在进行数据处理操作！", JSONObject.toJSONString(paramVO),
                        JSONObject.toJSONString(saveEntity));
                return CommonResponse.error("当前数据剩余可支付金额为0，不再进行数据处理操作，推送财务中间库失败！");
            }

            // 累计已付金额 = 当前累计已付 +实际支付金额
            logger.info("当前累计实付：{}，本次增加实付金额：{}", alreadyDataTotalPaidMny, payMnyActual);
            // The new paid total is the stored total plus payMnyActual, for example 30 plus 50
            // gives 80.
            saveEntity.setTotalPaidMny(payMnyActual.add(alreadyDataTotalPaidMny));
            logger.info("当前可支付金额： {}, 本次扣除可支付金额：{}", alreadyData.getCanPayMny(), payMnyActual);
            // The available amount drops by payMnyActual, using the normalized value held on
            // alreadyData; for example, 70 minus 50 gives 20.
            saveEntity.setCanPayMny(alreadyData.getCanPayMny().subtract(payMnyActual));
            // 更新时间
            saveEntity.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            // 4个维度信息赋值
            setDimensions(projectId,supplierId,contractRegisterId,payeeId,saveEntity);
            // 执行推送财务中间库，并返回结果
            CommonResponse<PMPayApplyVO> doSaveRes = doSave(saveEntity, "update");
            logger.info("zzyj-financeintegration---PMPayApplyServiceImpl---writeOff方法--end，结果-{}",
                    JSONObject.toJSONString(doSaveRes, SerializerFeature.PrettyFormat,
                            SerializerFeature.WriteMapNullValue));
            return doSaveRes;
        }
    }

    /**
     * Passes the date string unchanged to the mapper query and returns its result list as is, with
     * no validation or logging here.
     */
    @Override
    public List<Map<String, Object>> dailyFinanceInfo(String dateStr) {
        return pmPayApplyMapper.dailyFinanceInfo(dateStr);
    }

    /**
     * 推送财务中间库
     * @param saveEntity    要保存的数据
     * @param operateFlag   操作标识 add-新增  update-更新
     * @return 保存结果
     */
    private CommonResponse<PMPayApplyVO> doSave(PMPayApplyEntity saveEntity, String operateFlag){
        // Any flag other than the exact string "add" is treated as an update. Nothing is caught
        // here, so an exception from insertData or updateData propagates to the caller instead of
        // becoming an error response. The values those calls return are not read, so success is
        // reported whenever the call returns.
        logger.info("zzyj-financeintegration---PMPayApplyServiceImpl---doSave方法--begin，" +
                        "saveEntity-{}，operateFlag-{}", saveEntity.toString(), operateFlag);
        logger.info("执行推送财务中间库开始，推送数据-{}", JSONObject.toJSONString(saveEntity));
        if ("add".equals(operateFlag)) {
            pmPayApplyMapper.insertData(saveEntity);
        } else {
            pmPayApplyMapper.updateData(saveEntity);
        }
        logger.info("zzyj-financeintegration---PMPayApplyServiceImpl---doSave方法--end，推送财务中间库成功！");
        // The success response carries only a message, and every caller returns it as is.
        return CommonResponse.success("推送财务中间库成功");
    }

    /**
     * 根据四个数据维度（项目ID、供应商ID、合同登记ID、收款方ID），查询当前组合是否已有数据
     * @param paramVO   传入的类（含四个维度信息）
     * @return 查询结果
     */
    private List<PMPayApplyEntity> getByDataDimensions(PMPayApplyVO paramVO) {
        logger.info("根据数据维度（项目ID、供应商ID、合同登记ID、收款方ID）查询是否已有数据，同一数据维度下只能有一条数据，paramVO-{}", paramVO.toString());
        // Each eq call adds one equality condition, and MyBatis-Plus joins chained conditions with
        // AND, so only rows matching all four keys come back. For a request without a contract,
        // the contract register column is matched against "-1".
        QueryWrapper<PMPayApplyEntity> queryWrapper = new QueryWrapper<>();
        // 项目ID
        queryWrapper.eq("XMID",paramVO.getProjectId());
        // 供应商ID
        queryWrapper.eq("GYSID",paramVO.getSupplierId());
        // 合同登记ID
        queryWrapper.eq("HTDJID",paramVO.getContractRegisterId());
        // 收款单位ID
        queryWrapper.eq("SKF",paramVO.getPayeeId());
        // 执行查询
        List<PMPayApplyEntity> resList = pmPayApplyMapper.selectList(queryWrapper);
        logger.info("根据数据维度（项目ID、供应商ID、合同登记ID、收款方ID）查询是否已有数据，同一数据维度下只能有一条数据，" +
                "查询结果-{}", resList.toString());
        return resList;
    }


    /**
     * 判断四个维度是否为空
     * @param paramVO   传入的类（含四个维度信息）
     * @return 校验结果，无问题返回null
     */
    private CommonResponse<PMPayApplyVO> isNullDimensions(PMPayApplyVO paramVO){
        // StringUtils.isBlank treats null, empty and whitespace-only values as blank. The keys are
        // checked in the fixed order project, supplier, contract register, payee, and the first
        // blank one decides the message.
        if(StringUtils.isBlank(paramVO.getProjectId())){
            // 项目ID为空
            logger.error("项目ID为空，推送财务中间库失败，paramVO-{}", paramVO.toString());
            return CommonResponse.error("项目ID不能为空，推送财务中间库失败，请检查数据！");
        }
        if(StringUtils.isBlank(paramVO.getSupplierId())){
            // 供应商ID为空
            logger.error("供应商ID为空，推送财务中间库失败，paramVO-{}", paramVO.toString());
            return CommonResponse.error("供应商ID不能为空，推送财务中间库失败，请检查数据！");
        }
        if(StringUtils.isBlank(paramVO.getContractRegisterId())){
            // 合同登记ID为空
            logger.error("合同登记ID为空，推送财务中间库失败，paramVO-{}", paramVO.toString());
            return CommonResponse.error("合同登记ID不能为空，推送财务中间库失败，请检查数据！");
        }
        if(StringUtils.isBlank(paramVO.getPayeeId())){
            // 收款单位ID为空
            logger.error("收款单位ID为空，推送财务中间库失败，paramVO-{}", paramVO.toString());
            return CommonResponse.error("收款单位ID不能为空，推送财务中间库失败，请检查数据！");
        }
        // Returning null signals that all four keys are present; callers test for null rather than
        // for a success response.
        return null;
    }

    /**
     * 是否有合同标识是否对应：1-有合同 → 合同登记ID  0-无合同 → 的值为-1
     * @param paramVO   传入的数据
     * @param isContract    是否有合同标识
     * @param contractRegisterId    合同登记ID
     * @return    判断结果
     */
    private CommonResponse<PMPayApplyVO> isRightContractRegisterId(PMPayApplyVO paramVO, Integer isContract, String contractRegisterId){
        // The checks run null first, then range, then pairing, so the unboxing comparisons below
        // never see a null flag.
        if(null == isContract){
            logger.error("是否有合同标识（1-有合同、0-无合同）为空，推送财务中间库失败，paramVO-{}", paramVO.toString());
            return CommonResponse.error("是否有合同标识（1-有合同、0-无合同）为空，推送财务中间库失败！");
        }

        if(!(isContract == 0 || isContract == 1)){
            logger.error("是否有合同标识（1-有合同、0-无合同）错误，推送财务中间库失败，paramVO-{}", paramVO.toString());
            return CommonResponse.error("是否有合同标识（1-有合同、0-无合同）错误，推送财务中间库失败！");
        }

        // && binds tighter than ||, so this reads as (flag 1 and ID "-1") or (flag 0 and ID not
        // "-1"). Examples: flag 0 with "-1" passes, flag 0 with "123" fails, and flag 1 with "-1"
        // fails. A flag of 1 with a null or blank ID passes here and is left for isNullDimensions
        // to reject.
        if(isContract == 1 && "-1".equals(contractRegisterId) || isContract == 0 && !"-1".equals(contractRegisterId)){
            // 有合同：合同登记ID必须不等-1 /  无合同：合同登记ID必须等于-1
            logger.error("是否有合同标识（1-有合同、0-无合同）错误或合同登记ID（有合同为合同登记ID，无合同为-1）错误，推送财务中间库失败，paramVO-{}", paramVO.toString());
            return CommonResponse.error("是否有合同标识（1-有合同、0-无合同）错误或合同登记ID（有合同为合同登记ID，无合同为-1）错误，推送财务中间库失败，请检查数据！");
        }
        // 没有问题
        return null;
    }

    /**
     * 4个数据维度赋值（项目ID、供应商ID、合同登记ID、收款单位ID）
     * @param projectId 项目ID
     * @param supplierId  供应商ID
     * @param contractRegisterId  合同登记ID
     * @param payeeId  收款单位ID
     * @param saveEntity  要保存（推送财务中间库）的数据实体
     */
    private void setDimensions(String projectId,String supplierId,String contractRegisterId,String payeeId,
                               PMPayApplyEntity saveEntity){
        // The update paths leave the ID unset, so these four keys are the only identifying values
        // the entity carries to updateData.
        saveEntity.setProjectId(projectId);
        saveEntity.setSupplierId(supplierId);
        saveEntity.setContractRegisterId(contractRegisterId);
        saveEntity.setPayeeId(payeeId);
    }
}
