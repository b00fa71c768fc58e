/*
 * Chooses the stock handler for a given InOutTypeEnum. Spring fills the map with every
 * IStoreManageHandler bean keyed by bean name, and getHandler returns the bean registered under
 * the name that belongs to the type's group. Types that are not listed, or a name with no
 * registered bean, give null.
 */
package com.lorlalio.business.assist.store.service.handler;

import com.lorlalio.business.assist.store.consts.InOutTypeEnum;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 仓库处理工厂类
 */
@Component
public class StoreManageFactory {

    /**
     * When Spring injects a Map with String keys, it holds every bean of the value type keyed by
     * its bean name, so the strings below must match those bean names.
     */
    @Autowired
    private Map<String,IStoreManageHandler> handlerMap;

    /**
     * 获取处理类
     * @param inOutTypeEnum 出入库类型枚举
     * @return 处理类
     */
    public IStoreManageHandler getHandler(InOutTypeEnum inOutTypeEnum){
        if(InOutTypeEnum.收料入库.equals(inOutTypeEnum) ||
                InOutTypeEnum.调拨入库.equals(inOutTypeEnum) ||
                        InOutTypeEnum.盘盈入库.equals(inOutTypeEnum)){
            return handlerMap.get("inStoreHandler");
        }else if(InOutTypeEnum.领料出库.equals(inOutTypeEnum) ||
                        InOutTypeEnum.调拨出库.equals(inOutTypeEnum) ||
                        InOutTypeEnum.盘亏出库.equals(inOutTypeEnum) ||
                        InOutTypeEnum.材料处置.equals(inOutTypeEnum)){
            // Only these four outbound types reach OutStoreHandler; other outbound types are
            // routed to differently named handlers below.
            return handlerMap.get("outStoreHandler");
        }else if(InOutTypeEnum.直入直出入库.equals(inOutTypeEnum)){
            return handlerMap.get("straightInOutStoreHandler");
        }else if(InOutTypeEnum.领料退库.equals(inOutTypeEnum)){
            return handlerMap.get("backStoreHandler");
        }else if(InOutTypeEnum.材料退货.equals(inOutTypeEnum)){
            return handlerMap.get("backGoodsHandler");
        }else if(InOutTypeEnum.周转材收料入库.equals(inOutTypeEnum) ||
                InOutTypeEnum.周转材调拨入库.equals(inOutTypeEnum) ||
                InOutTypeEnum.周转材盘盈入库.equals(inOutTypeEnum) ||
                InOutTypeEnum.原材料加工入库.equals(inOutTypeEnum) ||
                InOutTypeEnum.其他入库.equals(inOutTypeEnum)){
            return handlerMap.get("turnInStoreHandler");
        }else if(InOutTypeEnum.周转材调拨出库.equals(inOutTypeEnum) ||
                InOutTypeEnum.周转材盘亏出库.equals(inOutTypeEnum) ||
                InOutTypeEnum.周转材材料处置.equals(inOutTypeEnum) ||
                InOutTypeEnum.辅料中心租出退赔.equals(inOutTypeEnum) ||
                InOutTypeEnum.辅料中心租出遗失.equals(inOutTypeEnum) ||
                InOutTypeEnum.原材料加工出库.equals(inOutTypeEnum)){
            return handlerMap.get("turnOutStoreHandler");
        }
        // Any type not listed above, including a null argument, ends here, so callers must handle
        // a null handler.
        return null;
    }

}
