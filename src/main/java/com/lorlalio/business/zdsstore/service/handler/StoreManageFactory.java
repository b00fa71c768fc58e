/*
 * Chooses the stock handler bean for a stock movement type. Spring injects all
 * `IStoreManageHandler` beans into a map keyed by bean name, and `getHandler` maps groups of enum
 * constants to fixed bean names. Types not listed, a null argument or a missing bean name yield
 * null.
 */
package com.lorlalio.business.zdsstore.service.handler;

import com.lorlalio.business.zdsstore.consts.InOutTypeEnum;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StoreManageFactory {

    /**
     * Spring fills this map with every `IStoreManageHandler` bean keyed by bean name, which by
     * default is the class name with a lowercase first letter, such as `outStoreHandler`.
     */
    @Autowired
    private Map<String, IStoreManageHandler> handlerMap;

    /**
     * Each branch compares with `equals` on the constant, so a null argument matches nothing and
     * falls through to the null return.
     */
    public IStoreManageHandler getHandler(InOutTypeEnum inOutTypeEnum){
        if(InOutTypeEnum.收料入库.equals(inOutTypeEnum) || InOutTypeEnum.调拨入库.equals(inOutTypeEnum)
                || InOutTypeEnum.盘盈入库.equals(inOutTypeEnum) || InOutTypeEnum.云仓入库.equals(inOutTypeEnum)) {
            return handlerMap.get("inStoreHandler");
        } else if(InOutTypeEnum.领料出库.equals(inOutTypeEnum) || InOutTypeEnum.调拨出库.equals(inOutTypeEnum)
                || InOutTypeEnum.盘亏出库.equals(inOutTypeEnum) || InOutTypeEnum.材料处置.equals(inOutTypeEnum)) {
            return handlerMap.get("outStoreHandler");
        } else if(InOutTypeEnum.直入直出入库.equals(inOutTypeEnum)) {
            return handlerMap.get("straightInOutStoreHandler");
        }else if(InOutTypeEnum.领料退库.equals(inOutTypeEnum)) {
            return handlerMap.get("backStoreHandler");
        }else if(InOutTypeEnum.材料退货.equals(inOutTypeEnum)) {
            return handlerMap.get("backGoodsHandler");
        }else if(InOutTypeEnum.周转材收料入库.equals(inOutTypeEnum) || InOutTypeEnum.周转材调拨入库.equals(inOutTypeEnum)) {
            return handlerMap.get("turnInStoreHandler");
        }else if(InOutTypeEnum.周转材调拨出库.equals(inOutTypeEnum) || InOutTypeEnum.周转材材料处置.equals(inOutTypeEnum)) {
            return handlerMap.get("turnOutStoreHandler");
        }else if(InOutTypeEnum.云仓出库.equals(inOutTypeEnum)) {
            // The cloud-warehouse stock-out type is routed to its own handler, while
            // cloud-warehouse stock-in shares the ordinary stock-in handler.
            return handlerMap.get("straightOutStoreHandler");
        }
        // Callers must handle null, which is returned for any type not mapped above.
        return null;
    }

}
