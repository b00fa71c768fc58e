-- Tables of the data-exchange service (cscec5b-dataexchange-web).

-- Project managers, a row a project (/api/proManage/queryProManageInfo).
CREATE TABLE IF NOT EXISTS ejc_dataexchange_pro_manage (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_code VARCHAR(64),
    project_name VARCHAR(255),
    manager_name VARCHAR(128),
    manager_phone VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- The HR system's view of persons and their certificates (JzsEntity); here a table of its own.
CREATE TABLE IF NOT EXISTS vw_elhr_RYYJ (
    uid VARCHAR(64),
    A0100 VARCHAR(64),
    A0101 VARCHAR(128),
    codeitemdesc VARCHAR(255),
    A0177 VARCHAR(64),
    abdac VARCHAR(255),
    ABDAA VARCHAR(255),
    ABD03 VARCHAR(255),
    ABDAF VARCHAR(255),
    ABDAH VARCHAR(255),
    ABDAD DATE,
    ABDAL VARCHAR(255),
    ABDAM VARCHAR(255),
    ABDAN VARCHAR(255),
    ABDAO VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

-- NC lease contracts' lines and their rent prices (/api/queryLeaseContractInfoById, /api/queryLeasePriceById), as the
-- data exchange takes them from NC; the dates are NC's texts (yyyy-MM-dd, ts yyyy-MM-dd HH:mm:ss).
CREATE TABLE IF NOT EXISTS ejc_dataexchange_cm_contract_info (
    pk_contractinfo VARCHAR(64) NOT NULL PRIMARY KEY,
    pk_contract VARCHAR(64),
    material_type_id BIGINT,
    material_type_name VARCHAR(255),
    infounit VARCHAR(64),
    dr INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_dataexchange_lease_price_record (
    pk_amountlist VARCHAR(64) NOT NULL PRIMARY KEY,
    pk_contract VARCHAR(64),
    pk_leaselist VARCHAR(64),
    nhireprice DECIMAL(24,8),
    dmakedate VARCHAR(19),
    dactivedate VARCHAR(19),
    ts VARCHAR(19),
    dr INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
