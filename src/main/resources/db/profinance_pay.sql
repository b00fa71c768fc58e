-- Tables of project finance (ejc-profinance-web): payment applies with their details and
-- invoices, batch applies, pay results (write-offs), bill handle results.

-- Payment applies; details and invoices are the child tables below (pay_id), main_id the batch.
CREATE TABLE IF NOT EXISTS ejc_profinance_payment_apply (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    main_id BIGINT,
    org_id BIGINT,
    org_code VARCHAR(64),
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_code VARCHAR(64),
    parent_org_name VARCHAR(255),
    project_id BIGINT,
    project_code VARCHAR(64),
    project_name VARCHAR(255),
    contract_id BIGINT,
    contract_code VARCHAR(64),
    contract_name VARCHAR(255),
    source_category_type VARCHAR(64),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    payee_id BIGINT,
    payee_name VARCHAR(255),
    personal_prepaid INT,
    contract_performance_status VARCHAR(64),
    employee_id BIGINT,
    employee_name VARCHAR(128),
    pay_account_num VARCHAR(64),
    apply_date DATE,
    payment_type INT,
    payment_contract_flag INT,
    source_type INT,
    apply_mny DECIMAL(20, 8),
    approval_mny DECIMAL(20, 8),
    actual_apply_mny DECIMAL(20, 8),
    deduct_advance_payment DECIMAL(20, 8),
    actual_mny DECIMAL(20, 8),
    release_mny DECIMAL(20, 8),
    payment_status INT,
    close_state INT DEFAULT 0,
    close_memo VARCHAR(1024),
    memo VARCHAR(2048),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_payment_apply_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pay_id BIGINT,
    source_id BIGINT,
    current_apply_mny DECIMAL(20, 8),
    advance_payment_deduction DECIMAL(20, 8),
    actual_apply_mny DECIMAL(20, 8),
    actual_payment_mny DECIMAL(20, 8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_payment_apply_invoice (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pay_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Batch payment applies.
CREATE TABLE IF NOT EXISTS ejc_profinance_payment_apply_main (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    org_id BIGINT,
    org_code VARCHAR(64),
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_code VARCHAR(64),
    parent_org_name VARCHAR(255),
    project_id BIGINT,
    project_code VARCHAR(64),
    project_name VARCHAR(255),
    apply_date DATE,
    actual_mny DECIMAL(20, 8),
    release_mny DECIMAL(20, 8),
    payment_status INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Pay results (write-offs) by project, supplier, contract (-1 without) and payee.
CREATE TABLE IF NOT EXISTS ejc_profinance_pm_pay (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    supply_id BIGINT,
    payee_id BIGINT,
    contract_id BIGINT,
    pay_mny_actual DECIMAL(20, 8),
    actual_pay_time DATETIME,
    push_time DATETIME,
    source_id VARCHAR(128),
    source_type VARCHAR(64),
    source_type_code VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_bill_handle_result (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    handle_bill_type VARCHAR(64),
    handle_bill_id VARCHAR(64),
    handle_result VARCHAR(64),
    handle_message VARCHAR(2048),
    handle_time VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
