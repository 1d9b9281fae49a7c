/*
 * Encodes values as bytes for storage: integers as base-128 digits, strings one byte per
 * character, and lists of byte arrays as chunks, each led by a two-byte length.
 */
package mjg;

import java.util.Enumeration;
import java.util.Vector;

public class MJGStorage {
    /**
     * Copies all of b1 into b2 starting at offset i; b2 needs at least i + b1.length bytes.
     */
    public static void copy(byte[] b1,int i,byte[] b2){
        for(int a=0;a<b1.length;a++){
            b2[a+i]=b1[a];
        }
    }
    public static int restoreInt(byte[] in){
        return in[0]+in[1]*128+in[2]*128*128;
    }
    /**
     * Three base-128 digits, low digit first, then a zero byte: 1000 becomes 104, 7, 0, 0, and
     * restoreInt gives back 104 + 7*128 = 1000.
     */
    public static byte[] storeInt(int a){
        byte[] buf=new byte[4];
        buf[0]=(byte) (a%128);
        buf[1]=(byte) ((a/128)%128);
        buf[2]=(byte) ((a/(128*128))%128);
        buf[3]=0;
        return buf;
    }

    public static String restoreString(byte[] in){
        String ret="";
        for(int a=0;a<in.length;a++){
            ret+=(char) in[a];
        }
        return ret;
    }
    public static byte[] storeString(String in){
        byte[] ret=new byte[in.length()];
        for(int a=0;a<in.length();a++){
            // The cast keeps only the low 8 bits of each character.
            ret[a]=(byte) in.charAt(a);
        }
        return ret;
    }
    public static Vector restoreVector(byte[] data){
        Vector ret=new Vector();
        for(int a=0;a<data.length;){
            // The length is two base-128 digits, low digit first, as storeVector writes it: bytes
            // 44 and 2 give 300.
            int len=data[a]+data[a+1]*128;
            MJGame.errorMsg="length="+len+" r1="+(int)(char)data[a]+" r2="+data[a+1];
            byte[] buf=new byte[len];
            for(int b=0;b<len;b++){
                buf[b]=data[b+a+2];
            }
            a+=2+len;
            ret.addElement(buf);
        }
        return ret;
    }
    public static byte[] storeVector(Vector data){
        int len=0;
        // The first pass sizes the output as each array's length plus its 2-byte prefix.
        for(Enumeration enu=data.elements();enu.hasMoreElements();){
            int blen=((byte[]) enu.nextElement()).length;
            len+=blen+2;
        }
        byte[] ret=new byte[len];
        int a=0;
        for(Enumeration enu=data.elements();enu.hasMoreElements();){
            byte[] buf=(byte[]) enu.nextElement();
            ret[a]=(byte) (buf.length%128);
            ret[a+1]=(byte) (buf.length/128);
            for(int b=0;b<buf.length;b++){
                ret[b+a+2]=buf[b];
            }
            a+=buf.length+2;
        }
        return ret;
    }
}
