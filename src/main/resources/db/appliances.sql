-- Tables of the appliances module (ejc-appliances-web): measuring instruments and their records, test inspections.

-- 计量器具登记；其变动记录见 MeteringRecords
CREATE TABLE IF NOT EXISTS ejc_appliances_metering_report (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    create_user_name VARCHAR(255),
    update_user_name VARCHAR(255),
    project_department_id BIGINT,
    metering_name VARCHAR(255),
    metering_code VARCHAR(255),
    source_id BIGINT,
    source_type VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 计量器具的变动记录（登记、检定、报废…），meteringId 为其器具
CREATE TABLE IF NOT EXISTS ejc_appliances_metering_records (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    metering_id BIGINT,
    change_type VARCHAR(255),
    source_id BIGINT,
    source_type VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 试验检验
CREATE TABLE IF NOT EXISTS ejc_appliances_test_inspection (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    create_user_name VARCHAR(255),
    update_user_name VARCHAR(255),
    test_name VARCHAR(255),
    report_code VARCHAR(255),
    spec VARCHAR(255),
    testers_name VARCHAR(255),
    technology_name VARCHAR(255),
    product_manufactor VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

