/*
 * Nested in TaibanRoot as machine_info, this pairs a machine_guid identifier with a machine_name;
 * both are plain strings and are not checked on set.
 */
package com.lorlalio.business.equipment.zhgcloud.bean.taibanBean;

public class MachineInfo {
    private String machine_guid;
    private String machine_name;

    public String getMachine_guid() {
        return machine_guid;
    }

    public void setMachine_guid(String machine_guid) {
        this.machine_guid = machine_guid;
    }

    public String getMachine_name() {
        return machine_name;
    }

    public void setMachine_name(String machine_name) {
        this.machine_name = machine_name;
    }
}
