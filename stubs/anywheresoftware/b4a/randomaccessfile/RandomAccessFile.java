// Stand-in for the B4A RandomAccessFile library (encrypted object read only).
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class RandomAccessFile {
    public long CurrentPosition;
    private java.io.RandomAccessFile raf;

    public void Initialize(String dir, String file, boolean readOnly) throws IOException {
        raf = new java.io.RandomAccessFile(new File(dir, file), readOnly ? "r" : "rw");
    }

    public Object ReadEncryptedObject(String password, long position) throws Exception {
        raf.seek(position);
        int n = raf.readInt();
        byte[] b = new byte[n];
        raf.readFully(b);
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(b, 0, 16));
        byte[] plain = c.doFinal(b, 16, n - 16);
        CurrentPosition = position + 4 + n;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(plain))) {
            return in.readObject();
        }
    }

    public void Close() throws IOException {
        raf.close();
    }
}
