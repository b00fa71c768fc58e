/*
 * Maps each bill type display name to a fixed code string and turns a received name back into its
 * constant. The lookup map is built once at class initialization from all constants and is keyed
 * by name.
 */
package com.lorlalio.business.zdssupplier.cons.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum BillTypeEnum {

    分包供应商邀请("分包供应商邀请", "EJCBT202403000004"),
    物资供应商邀请("物资供应商邀请", "EJCBT202403000009"),
    分包联系人邀请("分包联系人邀请", "EJCBT202403000014"),
    物资联系人邀请("物资联系人邀请", "EJCBT202403000019"),
    分包供应商准入("分包供应商准入", "EJCBT202403000005"),
    物资供应商准入("物资供应商准入", "EJCBT202403000010"),
    分包联系人准入("分包联系人准入", "EJCBT202403000015"),
    物资联系人准入("物资联系人准入", "EJCBT202403000020"),
    分包联系人变更("分包联系人变更", "EJCBT202403000017"),
    物资联系人变更("物资联系人变更", "EJCBT202403000022"),
    分包供应商档案("分包供应商档案", "EJCBT202403000006"),
    物资供应商档案("物资供应商档案", "EJCBT202403000011"),
    分包联系人档案("分包联系人档案", "EJCBT202403000016"),
    物资联系人档案("物资联系人档案", "EJCBT202403000021"),
    分包供应商变更("分包供应商变更", "EJCBT202403000007"),
    物资供应商变更("物资供应商变更", "EJCBT202403000012"),
    分包供应商历史("分包供应商历史", "EJCBT202403000008"),
    物资供应商历史("物资供应商历史", "EJCBT202403000013"),
    ;

    private final String name;
    private final String code;

    private static Map<String, BillTypeEnum> enumMap = new HashMap<>();
    static {
        // The stream result replaces the empty map from the field initializer. If two constants
        // shared a name, the merge function would keep the later one; none of the current names
        // repeat.
        enumMap = EnumSet.allOf(BillTypeEnum.class)
                .stream().collect(Collectors.toMap(BillTypeEnum::getName, Function.identity(), (k1, k2) -> k2));
    }

    BillTypeEnum(String name, String code) {
        this.name = name;
        this.code = code;

    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public static BillTypeEnum getEnumByName(String billTypeName) {

        // Matching is exact on the full name. "分包供应商准入" returns the constant whose code is
        // EJCBT202403000005, while a name that differs by any character returns null.
        return enumMap.get(billTypeName);
    }

}
