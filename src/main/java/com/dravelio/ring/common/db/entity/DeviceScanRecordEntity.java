package com.dravelio.ring.common.db.entity;

/**
 * The last scan record bytes of one device address, as JSON text.
 * Stored by the generated DeviceScanRecordEntityDao; the column order is the constructor order.
 */
public class DeviceScanRecordEntity {
    private Long id;
    private String name;
    private String address;
    private String scanRecordBytes;

    public DeviceScanRecordEntity(Long id, String name, String address, String scanRecordBytes) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.scanRecordBytes = scanRecordBytes;
    }

    public DeviceScanRecordEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getScanRecordBytes() {
        return scanRecordBytes;
    }

    public void setScanRecordBytes(String scanRecordBytes) {
        this.scanRecordBytes = scanRecordBytes;
    }
}
