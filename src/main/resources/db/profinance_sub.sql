-- Tables of project finance (ejc-profinance-web): imprest applies and repayments, odd fee deductions of
-- imprests, payment supplements, person and project loans and repayments, project funds plans.

CREATE TABLE IF NOT EXISTS ejc_profinance_imprest_apply (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    project_id BIGINT,
    project_name VARCHAR(255),
    org_id BIGINT,
    parent_org_name VARCHAR(255),
    employee_name VARCHAR(255),
    memo VARCHAR(255),
    apply_mny DECIMAL(20,8),
    pay_mny DECIMAL(20,8),
    pay_status INT,
    pay_time DATETIME,
    deduct_mny DECIMAL(20,8),
    back_mny DECIMAL(20,8),
    surplus_mny DECIMAL(20,8),
    back_status INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_imprest_back (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_imprest_back_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    source_id BIGINT,
    this_back_mny DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_odd_fee_imprest (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_id BIGINT,
    this_deduct_mny DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_payment_supplement (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    project_id BIGINT,
    payment_contract_flag INT,
    contract_id BIGINT,
    supplier_id BIGINT,
    payee_id BIGINT,
    payment_date DATETIME,
    pay_mny DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_person_loan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    loan_mny DECIMAL(20,8),
    repaid_loan_mny DECIMAL(20,8),
    left_loan_mny DECIMAL(20,8),
    ref_status VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_person_repay (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state_name VARCHAR(255),
    repay_person_id BIGINT,
    cur_total_repay_mny DECIMAL(20,8),
    commit_date DATETIME,
    commit_user_code VARCHAR(64),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_person_repay_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    source_loan_id BIGINT,
    cur_repay_mny DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_name VARCHAR(255),
    bill_state INT,
    bill_state_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    org_id BIGINT,
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    employee_name VARCHAR(255),
    plan_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_plan_contract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    plan_id BIGINT,
    parent_id BIGINT,
    bill_state INT,
    bill_state_name VARCHAR(255),
    contract_id BIGINT,
    contract_code VARCHAR(64),
    contract_payment_type VARCHAR(255),
    contract_plan_payment DECIMAL(20,8),
    contract_deduction_advance_payment DECIMAL(20,8),
    release_apply_mny DECIMAL(20,8),
    close_state VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_plan_material (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    plan_id BIGINT,
    bill_state INT,
    material_settle_id BIGINT,
    material_settle_code VARCHAR(64),
    material_plan_payment DECIMAL(20,8),
    close_state VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_plan_temporary (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    plan_id BIGINT,
    bill_state INT,
    temporary_settle_id BIGINT,
    temporary_settle_code VARCHAR(64),
    temporary_plan_payment DECIMAL(20,8),
    close_state VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_plan_fee (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    plan_id BIGINT,
    bill_state INT,
    fee_id BIGINT,
    fee_code VARCHAR(64),
    fee_plan_payment DECIMAL(20,8),
    close_state VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_project_loan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_name VARCHAR(255),
    bill_state INT,
    bill_state_name VARCHAR(255),
    borrowing_unit_id BIGINT,
    borrowing_unit_name VARCHAR(255),
    loan_unit_name VARCHAR(255),
    loan_mny DECIMAL(20,8),
    repaid_loan_mny DECIMAL(20,8),
    left_loan_mny DECIMAL(20,8),
    expect_repay_date DATETIME,
    ref_status VARCHAR(255),
    employee_name VARCHAR(255),
    memo VARCHAR(255),
    commit_date DATETIME,
    commit_user_code VARCHAR(64),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_project_repay (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state_name VARCHAR(255),
    repay_unit_id BIGINT,
    cur_total_repay_mny DECIMAL(20,8),
    commit_date DATETIME,
    commit_user_code VARCHAR(64),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_profinance_project_repay_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    source_id BIGINT,
    cur_repay_mny DECIMAL(20,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
