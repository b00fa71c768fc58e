-- Tables of the purchasing management (purchasingmanagement): contracts, material plans, transport, acceptance, invoices and payments. Columns are those the entities map.

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_acceptancesummary (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_freightsign (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_freightsigndetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_freighttransfer (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    material_id BIGINT,
    contract_id BIGINT,
    transporter_id BIGINT,
    transporter_name VARCHAR(255),
    adjustment_amount DECIMAL(20,6),
    date DATETIME,
    org_id BIGINT,
    org_name VARCHAR(255),
    adjustment_balance DECIMAL(20,6),
    bill_code VARCHAR(255),
    contract_name VARCHAR(255),
    material_name VARCHAR(255),
    project_department_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_freighttransferdetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    materialacceptance_id BIGINT,
    adjusted_money DECIMAL(20,6),
    mid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_materialacceptance (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    confirm_status INT,
    amount_paid DECIMAL(20,6),
    invoice_received DECIMAL(20,6),
    total_amount DECIMAL(20,6),
    purchasecontract_id BIGINT,
    acceptance_quantity DECIMAL(20,6),
    meet_money DECIMAL(20,6),
    amount_not_paid DECIMAL(20,6),
    invoice_not_received DECIMAL(20,6),
    supplierinfo_id BIGINT,
    supplierinfo_name VARCHAR(255),
    taxrate DECIMAL(20,6),
    purchasecontract_bill_code VARCHAR(255),
    purchasecontract_material_id BIGINT,
    purchasecontract_material_name VARCHAR(255),
    amount DECIMAL(20,6),
    tax DECIMAL(20,6),
    acceptance_date DATETIME,
    org_id BIGINT,
    org_name VARCHAR(255),
    is_sign INT,
    acceptance_type INT,
    salesreconciliation_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_materialacceptanceSummary (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_materialacceptancedetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_materialpayment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    bill_code VARCHAR(255),
    payment_amount DECIMAL(20,6),
    payment_date DATETIME,
    distribution_money_sum DECIMAL(20,6),
    org_id BIGINT,
    supplierinfo_id BIGINT,
    prepayment INT,
    supplierinfo_name VARCHAR(255),
    project_department_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_materialpaymentdetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    materialacceptance_id BIGINT,
    distribution_money DECIMAL(20,6),
    uncollected_money DECIMAL(20,6),
    received_money DECIMAL(20,6),
    mid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_materialplan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    purchasecontractdetail_id BIGINT,
    is_consignment INT,
    is_colse INT,
    quantity_received DECIMAL(20,6),
    bill_state INT,
    stage INT,
    issued_quantity DECIMAL(20,6),
    purchasecontract_id BIGINT,
    bill_code VARCHAR(255),
    star_date DATETIME,
    end_date DATETIME,
    material_name VARCHAR(255),
    supplierinfo_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    project_department_id BIGINT,
    quantity DECIMAL(20,6),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_materialsign (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_materialsigndetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_purchaseContract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    shipping_amount DECIMAL(20,6),
    bill_code VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    receipt_quantity DECIMAL(20,6),
    receipt_amount DECIMAL(20,6),
    is_terminate INT,
    change_state VARCHAR(255),
    stage INT,
    bill_state INT,
    transporter_id BIGINT,
    transporter_name VARCHAR(255),
    start_date DATETIME,
    end_date DATETIME,
    contact_name VARCHAR(255),
    contact_phone VARCHAR(255),
    supplierinfo_name VARCHAR(255),
    supplierinfo_id BIGINT,
    project_department_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_purchasecontractdetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    material_tax DECIMAL(20,6),
    freight_rate DECIMAL(20,6),
    material_name VARCHAR(255),
    deduction_rate DECIMAL(20,6),
    decimal_point DECIMAL(20,6),
    shippers_id BIGINT,
    shippers_name VARCHAR(255),
    mid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_purchasedetil (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    purchasetransportation_id BIGINT,
    materialplan_id BIGINT,
    supplierinfo_id BIGINT,
    shippers_vehicle_id BIGINT,
    shippers_vehicle_name VARCHAR(255),
    delivery_quantity DECIMAL(20,6),
    distance DECIMAL(20,6),
    material_id BIGINT,
    material_name VARCHAR(255),
    supplierinfo_name VARCHAR(255),
    unit_price DECIMAL(20,6),
    number_plate VARCHAR(255),
    delivery_time DATETIME,
    status INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    tare_weight DECIMAL(20,6),
    phone_number VARCHAR(255),
    driver VARCHAR(255),
    receipt_quantity DECIMAL(20,6),
    receipt_time DATETIME,
    shippers_id BIGINT,
    shippers_name VARCHAR(255),
    deduction_rate DECIMAL(20,6),
    decimal_point DECIMAL(20,6),
    estimated_time DATETIME,
    receipts_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_purchasereceipt (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_purchasetransportation (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    materialplan_id BIGINT,
    supplierinfo_id BIGINT,
    supplierinfo_name VARCHAR(255),
    material_id BIGINT,
    material_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    shippers_id BIGINT,
    shippers_name VARCHAR(255),
    is_colse INT,
    end_time DATETIME,
    delivery_quantity DECIMAL(20,6),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_receivingaddress (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_salesreconciliation (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    material_id BIGINT,
    contract_id BIGINT,
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    material_name VARCHAR(255),
    adjustment_amount DECIMAL(20,6),
    date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_salesreconciliationdetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    materialacceptance_id BIGINT,
    adjusted_money DECIMAL(20,6),
    mid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_shippersinvoice (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_shippersinvoiceInfo (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_shippersinvoicedetial (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    transportationacceptance_id BIGINT,
    distribution_money DECIMAL(20,6),
    invoice_money DECIMAL(20,6),
    uncollected_money DECIMAL(20,6),
    received_money DECIMAL(20,6),
    mid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_supplierinformation (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_supplierinvoice (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_supplierinvoiceInfo (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_supplierinvoicedetial (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    materialacceptance_id BIGINT,
    distribution_money DECIMAL(20,6),
    invoice_money DECIMAL(20,6),
    uncollected_money DECIMAL(20,6),
    received_money DECIMAL(20,6),
    mid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_transportationSummary (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    transportationacceptance_id BIGINT,
    price DECIMAL(20,6),
    quantity DECIMAL(20,6),
    amount DECIMAL(20,6),
    material_tax DECIMAL(20,6),
    freight_tax DECIMAL(20,6),
    freight_rate DECIMAL(20,6),
    number_plate VARCHAR(255),
    received_date DATETIME,
    total DECIMAL(20,6),
    purchasereceipt_id BIGINT,
    material_id BIGINT,
    material_name VARCHAR(255),
    not_tax_money DECIMAL(20,6),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_transportationacceptance (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    amount_paid DECIMAL(20,6),
    invoice_received DECIMAL(20,6),
    total_amount DECIMAL(20,6),
    status INT,
    purchasecontract_id BIGINT,
    bill_code VARCHAR(255),
    amount_not_paid DECIMAL(20,6),
    invoice_not_received DECIMAL(20,6),
    meet_money DECIMAL(20,6),
    shippers_id BIGINT,
    shippers_name VARCHAR(255),
    quantity DECIMAL(20,6),
    tax DECIMAL(20,6),
    money DECIMAL(20,6),
    purchasecontract_bill_code VARCHAR(255),
    purchasecontractdetail_id BIGINT,
    purchasecontract_material_name VARCHAR(255),
    acceptance_date DATETIME,
    org_id BIGINT,
    org_name VARCHAR(255),
    is_sign INT,
    acceptance_type INT,
    salesreconciliation_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_transportationdetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    transportationacceptance_id BIGINT,
    price DECIMAL(20,6),
    quantity DECIMAL(20,6),
    amount DECIMAL(20,6),
    material_tax DECIMAL(20,6),
    freight_tax DECIMAL(20,6),
    freight_rate DECIMAL(20,6),
    number_plate VARCHAR(255),
    received_date DATETIME,
    total DECIMAL(20,6),
    purchasereceipt_id BIGINT,
    material_id BIGINT,
    material_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_transporterpayment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    bill_code VARCHAR(255),
    payment_amount DECIMAL(20,6),
    payment_date DATETIME,
    distribution_money_sum DECIMAL(20,6),
    org_id BIGINT,
    shippers_id BIGINT,
    prepayment INT,
    shippers_name VARCHAR(255),
    project_department_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_transporterpaymentdetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    transportationacceptance_id BIGINT,
    distribution_money DECIMAL(20,6),
    uncollected_money DECIMAL(20,6),
    received_money DECIMAL(20,6),
    mid BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_weighingInfo (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    number_plate VARCHAR(255),
    weighing_time DATETIME,
    purchasereceipt_id BIGINT,
    pound_room_id BIGINT,
    camera_id BIGINT,
    weigher_id BIGINT,
    weighing_method INT,
    print INT,
    send_or_receive INT,
    first_time_id BIGINT,
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    bill_code VARCHAR(255),
    weight DECIMAL(20,6),
    materialplan_id BIGINT,
    net_weight DECIMAL(20,6),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_changeContractdetail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_changePurchasecontract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_purchasingmanagement_recordPurchasecontract (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    original_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

