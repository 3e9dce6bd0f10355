/*
 * Holds five radius strings that travel to the page inside Config; nothing here checks their
 * format, and a field that is never set stays null.
 */
package com.dravelio.ring.user.customer.model;

import androidx.annotation.Keep;

@Keep
public class OtherConfigInfo {

    /**
     * pushCustomerData sets each to four space-separated pixel values: 8px for 1 and 4, 6px for 2
     * and 3, 4px for 5.
     */
    private String nova_ring_radius_1;
    private String nova_ring_radius_2;
    private String nova_ring_radius_3;
    private String nova_ring_radius_4;
    private String nova_ring_radius_5;

    public String getNova_ring_radius_1() {
        return nova_ring_radius_1;
    }

    public String getNova_ring_radius_2() {
        return nova_ring_radius_2;
    }

    public String getNova_ring_radius_3() {
        return nova_ring_radius_3;
    }

    public String getNova_ring_radius_4() {
        return nova_ring_radius_4;
    }

    public String getNova_ring_radius_5() {
        return nova_ring_radius_5;
    }

    public void setNova_ring_radius_1(String nova_ring_radius_1) {
        this.nova_ring_radius_1 = nova_ring_radius_1;
    }

    public void setNova_ring_radius_2(String nova_ring_radius_2) {
        this.nova_ring_radius_2 = nova_ring_radius_2;
    }

    public void setNova_ring_radius_3(String nova_ring_radius_3) {
        this.nova_ring_radius_3 = nova_ring_radius_3;
    }

    public void setNova_ring_radius_4(String nova_ring_radius_4) {
        this.nova_ring_radius_4 = nova_ring_radius_4;
    }

    public void setNova_ring_radius_5(String nova_ring_radius_5) {
        this.nova_ring_radius_5 = nova_ring_radius_5;
    }
}
